/*
 * Builds the screen where a user composes and submits a question: a grade and a subject chosen
 * from wheel dialogs, one or more photos, optional voice clips and free text. The voice row
 * records on press-and-hold, and tapping a clip plays it through one shared MediaPlayer.
 * recordHandler is the shared message loop for the recording delay, the dialog animations,
 * finished recordings and photo compression results. Submitting compresses the photos with Luban
 * and uploads them through the presenter. The presenter's callbacks then chain the voice upload
 * and the question upload, and on success the form is cleared.
 */
package com.example.tellwin.question;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.czt.mp3recorder.MP3Recorder;
import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.PhotoActivity;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseFragment;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.mine.act.MineDetailActivity;
import com.example.tellwin.mine.act.OrderListActivity;
import com.example.tellwin.mine.act.RechargeActivity;
import com.example.tellwin.mine.bean.GradeBean;
import com.example.tellwin.mine.bean.SubjectBean;
import com.example.tellwin.mine.bean.UserContentBean;
import com.example.tellwin.question.adapter.PhotoAdapter;
import com.example.tellwin.question.adapter.VoiceAdapter;
import com.example.tellwin.question.bean.VoiceBean;
import com.example.tellwin.question.contract.QuestionContract;
import com.example.tellwin.question.presenter.QuestionPresenter;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.FileUtil;
import com.example.tellwin.utils.MediaUtils;
import com.example.tellwin.utils.ToastUtil;
import com.example.tellwin.view.ConfirmDialog2;
import com.example.tellwin.view.SelectWheelDialog;
import com.example.tellwin.view.TakePhotoDialog;
import com.example.tellwin.view.TalkDialog;
import com.fm.openinstall.OpenInstall;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 提问
 */

public class QuestionFragment extends CpBaseFragment implements QuestionContract.View {

    /**
     * Released in onDestroyView after pending handler messages are dropped.
     */
    private Unbinder unbinder;
    @Inject
    QuestionPresenter mPresenter;
    @BindView(R.id.voice_rv)
    RecyclerView voiceRv;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    /**
     * Each adapter gets the live photoPaths or voiceBeans list in initData, so every change to
     * those lists must be followed by notifyDataSetChanged.
     */
    private PhotoAdapter photoAdapter;
    private VoiceAdapter voiceAdapter;
    private TakePhotoDialog takePhotoDialog;
    /**
     * Index into photoPaths of the photo whose compression result the next HANDLER_COMPRESS_PHOTO
     * message stands for; it returns to 0 once the whole batch is handed to the presenter.
     */
    private int photoPosition = 0;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.course_tv)
    TextView courseTv;
    @BindView(R.id.quesiton_commit_tv)
    TextView quesitonCommitTv;
    @BindView(R.id.voice_describe_ll)
    LinearLayout voiceDescribeLl;
    @BindView(R.id.question_title_et)
    EditText questionTitleEt;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.upload_pic_ll)
    LinearLayout uploadPicLl;
    private SelectWheelDialog gradeDialog;
    private SelectWheelDialog subjectDialog;

    private List<String> photoPaths = new ArrayList<>();
    private List<VoiceBean> voiceBeans = new ArrayList<>();
    List<GradeBean> gradeList = new ArrayList<>();
    List<SubjectBean> subjectList = new ArrayList<>();

    /**
     * Server results of the photo and voice uploads, filled by uploadPhotoResult and
     * uploadVocieResult and passed to uploadPresenter's question call.
     */
    private List<String> photoUrl;
    private List<VoiceBean> voiceUrls;
    private String userName = "";
    /**
     * Animation frame shared by the recording and playback dialogs; it is reset to 0 before either
     * animation starts.
     */
    private int imagePosition = 0;

    /**
     * Requires takePhotoDialog to exist, which only uploadPic creates; it appends the captured
     * path and re-evaluates the submit button.
     */
    public void onPhotoResult() {
        String path = takePhotoDialog.getTakePhotoPath();
        photoPaths.add(path);
        photoAdapter.notifyDataSetChanged();
        setConfrimBtnEnable();
    }

    /**
     * Adds a photo path obtained elsewhere and re-checks whether the submit button may be enabled.
     */
    public void addPhotoPath(String path) {
        photoPaths.add(path);
        photoAdapter.notifyDataSetChanged();
        setConfrimBtnEnable();
    }

    /**
     * Shows the recharge dialog only for a logged-in user whose membership does not allow a new
     * order; logged-out users see nothing.
     */
    public void checkOrder() {
        if (AppHelper.getInstance().isLogin()) {
            if (!AppHelper.getInstance().getMemberBean().isCanAddOrder()) {
                showOrderDialog();
            }
        }
    }

    /**
     * Binds the views first, because initView, initData and initEvent all use the bound fields.
     */
    @Nullable
    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_question, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        initData();
        initEvent();
        return rootView;
    }

    private void initView(View rootView) {
        // Injection must come before attachView, since mPresenter is null until the component
        // fills it.
        DaggerRxComponent.builder().baseAppComponent(MainApplication.getAppComponent()).build().inject(this);
        mPresenter.attachView(this);
        // Photos are shown two per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        picRv.setLayoutManager(manager);
        // Rows after the first get a top gap, and each column gets dp_7 on its inner side, giving
        // a combined gap between columns. For example, position 3 is in the second row and the
        // right column, so it gets top dp_15 and left dp_7.
        picRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position >= 2) {
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.dp_15);
                }
                if (position % 2 == 1) {
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.dp_7);
                } else {
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.dp_7);
                }
            }
        });
        photoAdapter = new PhotoAdapter();
        picRv.setAdapter(photoAdapter);

        LinearLayoutManager voiceManager = new LinearLayoutManager(getActivity());
        voiceManager.setOrientation(RecyclerView.VERTICAL);
        voiceRv.setLayoutManager(voiceManager);
        voiceRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Every voice item except the first is pushed down by dp_15.
                if (position > 0) {
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.dp_15);
                }
            }
        });
        voiceAdapter = new VoiceAdapter();
        voiceRv.setAdapter(voiceAdapter);
        // This single player is reused for every clip and released in onDestroyView.
        mediaPlayer = new MediaPlayer();
    }

    private void initData() {
        photoAdapter.setPhotoPaths(photoPaths);
        voiceAdapter.setVoiceBeans(voiceBeans, true);
        // The grade and subject lists, user info and order check need a logged-in user; otherwise
        // both wheel lists stay empty.
        if (AppHelper.getInstance().isLogin()) {
            mPresenter.getGradeList();
            mPresenter.getSubjectList();
            mPresenter.getUserInfo(0);
            checkOrder();
        }
    }

    private void initEvent() {
        photoAdapter.setPhotoClickListener(new PhotoAdapter.PhotoClickListener() {
            @Override
            public void onDelteClick(int position) {
                // The adapter position is used directly as the index into photoPaths, which is the
                // list the adapter shows.
                photoPaths.remove(position);
                photoAdapter.notifyDataSetChanged();
                setConfrimBtnEnable();
            }

            @Override
            public void onItemClick(int position, String path) {
                // The preview activity receives a one-element list containing only the tapped
                // photo.
                Intent intent = new Intent(getActivity(), PhotoActivity.class);
                ArrayList<String> paths = new ArrayList<>();
                paths.add(path);
                intent.putExtra("photo_path", paths);
                startActivity(intent);
            }
        });
        voiceAdapter.setOnVoiceItemClick(new VoiceAdapter.OnVoiceItemClick() {
            @Override
            public void onVoiceItemClick(int position, VoiceBean voiceBean) {
                try {
                    // The playback dialog is created once and reused for later clips.
                    if (playVoiceDialog == null) {
                        playVoiceDialog = new TalkDialog(getActivity(), getString(R.string.voice_playing));
                    }
                    // Stopping and resetting first abandons any clip still playing, so the player
                    // can take a new data source.
                    imagePosition = 0;
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(voiceBean.getPath());
                    mediaPlayer.prepareAsync();
                    // The dialog, the frame animation and playback start only once asynchronous
                    // preparation has finished.
                    mediaPlayer.setOnPreparedListener(mp -> {
                        playVoiceDialog.show();
                        recordHandler.sendEmptyMessage(HANDLER_PLAY_THE_RECORDING);
                        mp.start();
                    });
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // closes the dialog and stops the animation.
                    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                        ToastUtil.show(getActivity(), R.string.play_error);
                        return false;
                    });
                    mediaPlayer.setOnCompletionListener(mp -> {
                        if (playVoiceDialog != null && playVoiceDialog.isShowing()) {
                            playVoiceDialog.dismiss();
                        }
                        // Ends the 200 ms frame loop that HANDLER_PLAY_THE_RECORDING keeps posting
                        // to itself.
                        recordHandler.removeMessages(HANDLER_PLAY_THE_RECORDING);
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemDeleteClick(int position, VoiceBean voiceBean) {
                // Only the local list changes; nothing uploaded is touched.
                voiceBeans.remove(position);
                voiceAdapter.notifyDataSetChanged();
            }
        });
        // Press-and-hold recording. DOWN arms a 500 ms timer, and recording starts only if the
        // finger is still down when it fires. UP or CANCEL ends or discards the clip. Returning
        // true consumes the gesture, so the click listener below does not fire then.
        voiceDescribeLl.setOnTouchListener((v, event) -> {
            Logger.e("============" + event.getAction());
            // Missing permissions swallow the gesture without recording.
            if (!CommonUtils.requestAudioPermissions(getBaseActivity()) || !CommonUtils.requestStoragePermissions(getBaseActivity())) {
                return true;
            }
            // Without a nickname the gesture is left to the click listener, which asks for one.
            if (TextUtils.isEmpty(AppHelper.getInstance().getUser().getUserName())) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isActionUp = false;
                // Dropping the old recorder makes startAudioRecord build a new one, so each press
                // writes a new file.
                if (mRecorder != null) {
                    mRecorder = null;
                }
                recordHandler.sendEmptyMessageDelayed(HANDER_RECORD_WAITING, 500);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                isActionUp = true;
                // A release before the 500 ms timer fired means no recording ever started. The
                // pending start is cancelled and the user is told the press was too short.
                if (mRecorder == null || !mRecorder.isRecording()) {
                    ToastUtil.show(getBaseActivity(), R.string.talk_to_small_please_repress);
                    recordHandler.removeMessages(HANDER_RECORD_WAITING);
                }
                if (mRecorder != null && mRecorder.isRecording()) {
                    mRecorder.stop();
                }
                if (talkDialog != null && talkDialog.isShowing()) {
                    talkDialog.dismiss();
                }

            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                ToastUtil.show(getActivity(), R.string.cancel_sound_recording);
                // Marking the gesture as ended stops a HANDER_RECORD_WAITING message that is
                // already being handled from starting a recording.
                isActionUp = true;
                recordHandler.removeMessages(HANDER_RECORD_WAITING);
                if (mRecorder != null && mRecorder.isRecording()) {
                    mRecorder.cancelRecord();
                }
                if (talkDialog != null && talkDialog.isShowing()) {
                    talkDialog.dismiss();
                }
            }
            return true;
        });
        // Runs only when the touch listener returned false, which happens when no nickname is set.
        voiceDescribeLl.setOnClickListener(v -> {
            if (!CommonUtils.requestAudioPermissions(getBaseActivity()) || !CommonUtils.requestStoragePermissions(getBaseActivity())) {
                return;
            }
            userName = AppHelper.getInstance().getUser().getUserName();
            if (TextUtils.isEmpty(userName)) {
                showNickNameDialog();
                return;
            }
            startRecord();
        });
    }

    /**
     * On confirm, opens the profile editor with the loaded user info under request code 10005. If
     * getUserInfo has not delivered it yet, only a failure toast is shown.
     */
    private void showNickNameDialog() {
        ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(getBaseActivity(), getResources().getString(R.string.default_dialog_title), getResources().getString(R.string.please_set_user_nickname_first), getResources().getString(R.string.cancel), getResources().getString(R.string.goto_setting),
                () -> {
                    if (userContentBean == null) {
                        ToastUtil.show(getActivity(), "获取用户信息失败");
                        return;
                    }
                    Intent intent = new Intent(getActivity(), MineDetailActivity.class);
                    intent.putExtra("userInfo", userContentBean);
                    startActivityForResult(intent, 10005);
                });
        confirmDialog2.show();
    }

    /**
     * Photo upload and submit both require a nickname first; grade and subject just open their
     * pickers.
     */
    @OnClick({R.id.class_tv, R.id.course_tv, R.id.quesiton_commit_tv,R.id.upload_pic_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_pic_ll:
                userName = AppHelper.getInstance().getUser().getUserName();
                if (TextUtils.isEmpty(userName)) {
                    showNickNameDialog();
                    return;
                }
                uploadPic();
                break;
            case R.id.class_tv:
                showGradeDailog();
                break;
            case R.id.course_tv:
                showSubjectDialog();
                break;
            case R.id.quesiton_commit_tv:
                userName = AppHelper.getInstance().getUser().getUserName();
                if (TextUtils.isEmpty(userName)) {
                    showNickNameDialog();
                    return;
                }
                // Submitting needs at least one photo and membership that allows an order,
                // otherwise the recharge dialog appears.
                if (photoPaths == null || photoPaths.isEmpty()) {
                    ToastUtil.show(getBaseActivity(), R.string.please_set_upload_pic_first);
                    return;
                }
                if (!AppHelper.getInstance().getMemberBean().isCanAddOrder()) {
                    showOrderDialog();
                    return;
                }
                if (photoPaths != null && photoPaths.size() > 0) {
                    // Compresses the photos into the image directory; files under 100 KB are left
                    // as they are. Each success or error is posted to recordHandler, which treats
                    // it as the result for the photo at photoPosition.
                    Luban.with(getContext())
                            .load(photoPaths)
                            .ignoreBy(100)
                            .setTargetDir(FileUtil.getImageDirPath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The compressed file path travels in msg.obj so the
                                    // main-thread handler can replace the matching entry in
                                    // photoPaths.
                                    Message msg = new Message();
                                    msg.obj = file.getPath();
                                    msg.what = HANDLER_COMPRESS_PHOTO;
                                    recordHandler.sendMessage(msg);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The photo that could not be compressed goes up as it is.
                                    recordHandler.sendEmptyMessage(HANDLER_COMPRESS_PHOTO);
                                }
                            }).launch();
                } else if (voiceBeans != null && voiceBeans.size() > 0) {
                    mPresenter.uploadVoice(voiceBeans);
                } else {
                    mPresenter.uploadQuestion(photoUrl, voiceUrls, (String) classTv.getTag(), (String) courseTv.getTag(), questionTitleEt.getText().toString(), contentEt.getText().toString());
                }

                break;
        }
    }

    /**
     * The dialog is built once from a copy of gradeList; gradeListResult refreshes that copy if
     * the list arrives later. The chosen index is looked up in gradeList, so the wheel order must
     * match the list order.
     */
    private void showGradeDailog() {
        if (gradeDialog == null) {
            gradeDialog = new SelectWheelDialog(getActivity(), new ArrayList<>(gradeList));
            gradeDialog.setTitle(getResources().getString(R.string.select_grade));
            gradeDialog.setOnSelectListener((index, value) -> {
                GradeBean gradeBean = gradeList.get(index);
                classTv.setText(gradeBean.getGradeName());
                // The grade id is kept as the view's tag, and a null tag means no grade is chosen;
                // setConfrimBtnEnable and the question upload both read it.
                classTv.setTag(gradeBean.getGradeId());
                setConfrimBtnEnable();
            });
        }
        gradeDialog.show();

    }

    /**
     * Works the same way as the grade picker, over subjectList and the course view's tag.
     */
    private void showSubjectDialog() {
        if (subjectDialog == null) {
            subjectDialog = new SelectWheelDialog(getActivity(), new ArrayList<>(subjectList));
            subjectDialog.setTitle(getResources().getString(R.string.select_subjects_title));
            subjectDialog.setOnSelectListener((index, value) -> {
                SubjectBean subjectBean = subjectList.get(index);
                courseTv.setText(subjectBean.getSubjectName());
                courseTv.setTag(subjectBean.getSubjectId());
                setConfrimBtnEnable();
            });
        }
        subjectDialog.show();
    }

    /**
     * Submitting is allowed only with a grade tag, a subject tag and at least one photo; voice
     * clips are optional.
     */
    private void setConfrimBtnEnable() {
        if (classTv.getTag() == null) {
            quesitonCommitTv.setEnabled(false);
            return;
        }
        if (courseTv.getTag() == null) {
            quesitonCommitTv.setEnabled(false);
            return;
        }
        if (photoPaths == null || photoPaths.isEmpty()) {
            quesitonCommitTv.setEnabled(false);
            return;
        }
        quesitonCommitTv.setEnabled(true);
    }

    private void uploadPic() {
        // Without storage permission the photo dialog is not opened.
        if(!CommonUtils.requestStoragePermissions(getBaseActivity())){
            return;
        }
        if (takePhotoDialog == null) {
            takePhotoDialog = new TakePhotoDialog(getActivity());
        }
        takePhotoDialog.show();
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment, and all list and view changes routed through it run there.
     */
    private Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDER_RECORD_WAITING:
                    // Starts recording only if the finger has not been lifted during the 500 ms
                    // wait, then begins the frame animation.
                    if (!isActionUp) {
                        imagePosition = 0;
                        startRecord();
                        sendEmptyMessageDelayed(HANDLER_RECORD_ANIMATION, 200);
                    }
                    break;
                case HANDLER_RECORD_ANIMATION:
                    if (talkDialog != null) {
                        // Frames cycle 1, 2, 3, 0, 1, and so on: values up to 2 are incremented,
                        // and 3 wraps back to 0.
                        if (imagePosition <= 2) {
                            imagePosition++;
                        } else {
                            imagePosition = 0;
                        }
                        talkDialog.setTalkResource(imagePosition);
                        // Reposts itself every 200 ms for as long as talkDialog is non-null.
                        sendEmptyMessageDelayed(HANDLER_RECORD_ANIMATION, 200);
                    }
                    break;
                case HANDLER_RECORD_FINISHED:
                    String path = (String) msg.obj;
                    VoiceBean voiceBean = new VoiceBean();
                    voiceBean.setPath(path);
                    voiceBean.setUri(Uri.parse(path));
                    // The clip length is the media time divided by 1000 plus one; with integer
                    // milliseconds, 2500 becomes 2 + 1 = 3.
                    voiceBean.setTime(MediaUtils.getMediaTime(getContext(), Uri.parse(path)) / 1000 + 1);
                    voiceBeans.add(voiceBean);
                    voiceAdapter.notifyDataSetChanged();
                    setConfrimBtnEnable();
                    break;
                case HANDLER_COMPRESS_PHOTO:
                    // A null obj comes from a compression error, and the original path at
                    // photoPosition is kept.
                    String photoPath = msg.obj != null ? (String) msg.obj : photoPaths.get(photoPosition);
                    // With several photos, each message replaces one entry in order, and the last
                    // one triggers the upload. For three photos, positions 0 and 1 advance the
                    // index, and at position 2 (2 >= 3 - 1) the list is uploaded and the index
                    // resets.
                    if (photoPaths.size() > 1) {
                        photoPaths.set(photoPosition, photoPath);
                        if (photoPosition >= photoPaths.size() - 1) {
                            mPresenter.uploadPhoto(photoPaths);
                            photoPosition = 0;
                        } else {
                            photoPosition++;
                        }
                    } else {
                        // A single photo is replaced and uploaded at once, provided the index is
                        // still within the list.
                        if (photoPosition <= photoPaths.size() - 1) {
                            photoPaths.set(photoPosition, photoPath);
                            mPresenter.uploadPhoto(photoPaths);
                            photoPosition = 0;
                        }

                    }
                    break;
                case HANDLER_PLAY_THE_RECORDING:
                    // Animates only while the playback dialog is showing, so dismissing it ends
                    // the loop.
                    if (playVoiceDialog != null && playVoiceDialog.isShowing()) {
                        if (imagePosition <= 2) {
                            imagePosition++;
                        } else {
                            imagePosition = 0;
                        }
                        playVoiceDialog.setTalkResource(imagePosition);
                        sendEmptyMessageDelayed(HANDLER_PLAY_THE_RECORDING, 200);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Recording state shared by the touch listener, the handler and startAudioRecord; isActionUp
     * records whether the current press has been released.
     */
    private TalkDialog talkDialog = null;
    private boolean isActionUp = false;
    private MP3Recorder mRecorder = null;
    /**
     * Message codes handled by recordHandler.
     */
    private final int HANDLER_RECORD_ANIMATION = 1001;
    private final int HANDER_RECORD_WAITING = 1000;
    //录音完成
    private final int HANDLER_RECORD_FINISHED = 1002;
    private final int HANDLER_COMPRESS_PHOTO = 1003;
    private final int HANDLER_PLAY_THE_RECORDING = 1004;
    private TalkDialog playVoiceDialog = null;
    private MediaPlayer mediaPlayer;

    /**
     * 权限全部同意后再操作
     */
    public void startRecord() {
        // A new recording dialog is shown for each recording, and the file is named after the
        // current time in milliseconds. Recording starts only if the voice directory exists or
        // could be created.
        talkDialog = new TalkDialog(getBaseActivity());
        talkDialog.show();
        final String dir = MainApplication.getVoiceFilePath();
        final String voiceName = System.currentTimeMillis() + ".mp3";
        File file = new File(dir);
        if (!file.exists()) {
            if (file.mkdirs()) {
                startAudioRecord(dir, voiceName);
            }
        } else {
            startAudioRecord(dir, voiceName);
        }
    }

    /**
     * Reuses the current recorder when one exists, and toggles it: a recorder that is running is
     * stopped, otherwise it is started.
     */
    private void startAudioRecord(String dir, String voiceName) {
        if (mRecorder == null) {
            mRecorder = new MP3Recorder(new File(dir, voiceName), new MP3Recorder.AudioRecordListener() {
                @Override
                public void recordEnd() {
                    // The finished path is handed to recordHandler, so the VoiceBean is built and
                    // added in handleMessage rather than inside the recorder callback.
                    String filePath = dir + voiceName;
                    Message message = new Message();
                    message.obj = filePath;
                    message.what = HANDLER_RECORD_FINISHED;
                    recordHandler.sendMessage(message);
                }

                @Override
                public void recordIng() {

                }
            });
        }
        if (mRecorder.isRecording()) {
            mRecorder.stop();
        } else {
            try {
                mRecorder.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the final question with the uploaded photo and voice URLs and the grade and subject
     * ids taken from the view tags.
     */
    private void uploadQuestion() {
        mPresenter.uploadQuestion(photoUrl, voiceUrls, (String) classTv.getTag(), (String) courseTv.getTag(), questionTitleEt.getText().toString(), contentEt.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending recording, animation and compression messages first, so none of them
        // touches views after they are unbound.
        recordHandler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        unbinder.unbind();
    }

    @Override
    public void gradeListResult(List<GradeBean> gradeList) {
        this.gradeList = gradeList;
        if (gradeDialog != null)
            gradeDialog.setMiddleList(new ArrayList<>(this.gradeList));
    }

    @Override
    public void subjectListResult(List<SubjectBean> subjectList) {
        this.subjectList = subjectList;
        if (subjectDialog != null)
            subjectDialog.setMiddleList(new ArrayList<>(this.subjectList));
    }

    @Override
    public void uploadPhotoResult(List<String> photoUrl) {
        this.photoUrl = photoUrl;
        if (voiceBeans != null && voiceBeans.size() > 0) {
            mPresenter.uploadVoice(voiceBeans);
        } else {
            uploadQuestion();
        }

    }

    @Override
    public void uploadVocieResult(List<VoiceBean> voiceUrl) {
        this.voiceUrls = voiceUrl;
        uploadQuestion();
    }

    @Override
    public void uploadQuestionSuccess() {
        mPresenter.setPhotoPosition(0);
        classTv.setText("");
        classTv.setTag(null);
        contentEt.setText("");
        courseTv.setText("");
        courseTv.setTag(null);
        questionTitleEt.setText("");
        photoPaths.clear();
        voiceBeans.clear();
        voiceUrls = null;
        photoAdapter.notifyDataSetChanged();
        voiceAdapter.notifyDataSetChanged();
        setConfrimBtnEnable();

        startActivity(new Intent(getContext(), OrderListActivity.class));
        mPresenter.pushAnswer();
        mPresenter.isFirstOrder();
    }


    @Override
    public void uploadQuestionFailure() {
        int photoPosition = mPresenter.getPhotoPosition();
        if (photoPaths != null && photoPaths.size() > 0 && photoPosition > 0) {
            photoPosition--;
            mPresenter.setPhotoPosition(photoPosition);
        }
    }

    @Override
    public void onFirstOrder() {
        // Reports one addOrder event to OpenInstall.
        OpenInstall.reportEffectPoint("addOrder", 1L);
    }

    UserContentBean userContentBean;

    @Override
    public void userInfoResult(UserContentBean userInfo, int type) {
        userContentBean = userInfo;
    }

    /**
     * 跳转会员充值
     */
    private void showOrderDialog() {
        // Confirming opens the recharge screen, and a touch outside does not close the dialog.
        ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(getBaseActivity(), getResources().getString(R.string.recharge_tips), getResources().getString(R.string.recharge_tips_content), getResources().getString(R.string.cancel), getResources().getString(R.string.recharge_now), () -> {
            startActivity(new Intent(getContext(), RechargeActivity.class));
        });
        confirmDialog2.setCanceledOnTouchOutside(false);
        confirmDialog2.show();
    }
}
