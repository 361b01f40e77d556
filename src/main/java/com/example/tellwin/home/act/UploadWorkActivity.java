/*
 * Collects one work for a campaign and submits it: a picture, a video shot with the camera, or a
 * held-down voice recording, chosen by the participation condition of the
 * ActivityDetailContentBean passed as the "activity" extra. Picture and video results arrive in
 * onActivityResult, while a finished recording arrives through recordHandler message 1002. Each
 * result stores the file in path, shows the delete and play views and enables commit. Commit hands
 * path to the presenter for upload. uploadFileResult then submits the returned URL with the
 * activity id, and participateActivityResult closes the screen and posts ActDetailEvent.
 */
package com.example.tellwin.home.act;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.czt.mp3recorder.MP3Recorder;
import com.example.tellwin.MainApplication;
import com.example.tellwin.MediaActivity;
import com.example.tellwin.PhotoActivity;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.common.Common;
import com.example.tellwin.event.ActDetailEvent;
import com.example.tellwin.home.bean.ActivityDetailContentBean;
import com.example.tellwin.home.contract.UploadWorkContract;
import com.example.tellwin.home.presenter.UploadWorkPresenter;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.GlideUtils;
import com.example.tellwin.utils.ImageUtils;
import com.example.tellwin.utils.LogUtil;
import com.example.tellwin.utils.ToastUtil;
import com.example.tellwin.view.TakePhotoDialog;
import com.example.tellwin.view.TalkDialog;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传作品(图文、音频、视频)
 */
public class UploadWorkActivity extends CpBaseActivity implements UploadWorkContract.View {


    @BindView(R.id.act_title_tv)
    TextView actTitleTv;
    @BindView(R.id.add_work_iv)
    ImageView addWorkIv;
    @BindView(R.id.delete_work_iv)
    ImageView deleteWorkIv;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.voice_view)
    LinearLayout voiceLl;
    @BindView(R.id.play_iv)
    ImageView playIv;

    /**
     * Dropped to null on each new press, so every recording gets a new recorder and a new file.
     */
    private MP3Recorder mRecorder = null;//MP3录制控制器

    @Inject
    UploadWorkPresenter mPresenter;

    TakePhotoDialog takePhotoDialog;//选择照片对话框
    private TalkDialog talkDialog = null;

    /**
     * Local file of the current work; null until a work is chosen, and set to empty by delete.
     */
    String path;

    /**
     * Created on first playback and reused for later taps; released in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    private int workType;//0 图文 1音频 2视频


    /**
     * Views are bound before the init calls because all three touch the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_work);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // Injection and attachView must run first, since commit and the upload callbacks go
        // through mPresenter.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build()
                .inject(this);
        mPresenter.attachView(this);

        // Stays disabled until onActivityResult or message 1002 records a work file.
        commitBtn.setEnabled(false);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        setTitle(R.string.upload_work);

        // The "activity" extra is required; initDatas and uploadFileResult both read the activity
        // details from it.
        activityDetailContentBean = (ActivityDetailContentBean) getIntent().getSerializableExtra("activity");

        workType = activityDetailContentBean.getActivityDetails().getParticipateCondition();

        //已有作品时点击预览
        if (deleteWorkIv.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(path)) {
            // Preview by type: 0 opens PhotoActivity with a one-item list, 2 opens MediaActivity,
            // and any other type plays the audio.
            addWorkIv.setOnClickListener(v -> {
                if (workType == 0) {
                    Intent intent = new Intent(this, PhotoActivity.class);
                    ArrayList<String> photoPath = new ArrayList<>();
                    photoPath.add(path);
                    intent.putExtra("photo_path", photoPath);
                    startActivity(intent);
                } else if (workType == 2) {
                    Intent intent = new Intent(this, MediaActivity.class);
                    intent.putExtra("media_path", path);
                    startActivity(intent);

                } else {
                    playVoice();
                }
            });

        } else {
            // Picture and video are picked by a click; every other type records while the finger
            // is held down.
            if (workType == 0 || workType == 2) {
                addWorkIv.setOnClickListener(v -> {
                    if (workType == 0) {
                        if (takePhotoDialog == null) {
                            takePhotoDialog = new TakePhotoDialog(this);
                        }
                        takePhotoDialog.show();
                    } else {
                        // From API 23 on, video capture needs storage and camera permission. When
                        // either is missing, request code 321 is sent and the click ends, so
                        // capture starts only on a later tap.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 321);
                                return;
                            }
                        }

                        Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        // The capture result carries no path, so the target file is stored in
                        // mediaPath before launch and read back for request 10004.
                        File mediaFile = createMediaFile();
                        mediaPath = mediaFile.getPath();
                        // The authority is the package name plus ".fileprovider" and must match a
                        // FileProvider declared with that authority.
                        Uri fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", mediaFile);
                        video.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        // Quality 1 asks the camera app for high quality.
                        video.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(video, 10004);
                    }
                });
            } else {
                // Down schedules message 1000 for 500 ms later, and recording starts only if the
                // finger is still down then. Releasing at 300 ms removes the message and shows the
                // too-short toast. Holding for 2 s starts recording at 500 ms and stops it on
                // release.
                addWorkIv.setOnTouchListener((v, event) -> {
                            Logger.e("============" + event.getAction());
                            //点击按下
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                // Message 1000 reads this flag to tell whether the finger is still
                                // down.
                                isActionUp = false;
                                // Any leftover recorder is cancelled and dropped, so
                                // startAudioRecord builds a new one with a new file name.
                                if (mRecorder != null) {
                                    if (mRecorder.isRecording()) {
                                        mRecorder.cancelRecord();
                                    }
                                    mRecorder = null;
                                }
                                recordHandler.sendEmptyMessageDelayed(1000, 500);
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                isActionUp = true;
                                if (mRecorder == null || !mRecorder.isRecording()) {
                                    ToastUtil.show(this, R.string.talk_to_small_please_repress);
                                    recordHandler.removeMessages(1000);
                                }
                                if (mRecorder != null && mRecorder.isRecording()) {
                                    mRecorder.stop();
                                }
                                if (talkDialog != null && talkDialog.isShowing()) {
                                    talkDialog.dismiss();
                                }
                            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                                // A cancelled gesture throws the recording away instead of keeping
                                // it, and a recording not started yet never starts.
                                isActionUp = true;
                                recordHandler.removeMessages(1000);
                                if (mRecorder != null && mRecorder.isRecording()) {
                                    mRecorder.cancelRecord();
                                }
                                if (talkDialog != null && talkDialog.isShowing()) {
                                    talkDialog.dismiss();
                                }
                            }
                            // Returning true consumes the down event, so the matching up and
                            // cancel events reach this listener.
                            return true;
                        }
                );
            }
        }
    }

    /**
     * Plays the file stored in the view tag, which is set by request 10001 and message 1002. stop
     * and reset let one player be reused for each tap, and playback starts in onPrepared after the
     * asynchronous prepare. An IOException is only printed.
     */
    private void playVoice() {
        String audioPath = (String) addWorkIv.getTag();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for the three views bound in UploadWorkActivity_ViewBinding.
     */
    @OnClick({R.id.delete_work_iv, R.id.commit_btn, R.id.voice_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_view:
                playVoice();
                break;
            case R.id.delete_work_iv:
                // Returns the screen to its empty state: placeholder image, delete and play
                // hidden, commit disabled, path empty.
                addWorkIv.setImageResource(R.mipmap.pic_a);
                deleteWorkIv.setVisibility(View.GONE);
                commitBtn.setEnabled(false);
                playIv.setVisibility(View.GONE);
                path = "";
                //音频作品重新设置按住录音
                if (workType == 1) {
                    addWorkIv.setOnTouchListener((v, event) -> {
                                Logger.e("AAA============" + event.getAction());
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    isActionUp = false;
                                    if (mRecorder != null) {
                                        if (mRecorder.isRecording()) {
                                            mRecorder.cancelRecord();
                                        }
                                        mRecorder = null;
                                    }
                                    recordHandler.sendEmptyMessageDelayed(1000, 500);
                                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                    isActionUp = true;
                                    if (mRecorder == null || !mRecorder.isRecording()) {
                                        ToastUtil.show(this, R.string.talk_to_small_please_repress);
                                        recordHandler.removeMessages(1000);
                                    }
                                    if (mRecorder != null && mRecorder.isRecording()) {
                                        mRecorder.stop();
                                    }
                                    if (talkDialog != null && talkDialog.isShowing()) {
                                        talkDialog.dismiss();
                                    }
                                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                                    isActionUp = true;
                                    recordHandler.removeMessages(1000);
                                    if (mRecorder != null && mRecorder.isRecording()) {
                                        mRecorder.cancelRecord();
                                    }
                                    if (talkDialog != null && talkDialog.isShowing()) {
                                        talkDialog.dismiss();
                                    }
                                }
                                return true;
                            }
                    );
                }
                break;
            case R.id.commit_btn:
                // Commit is enabled only after a work is set, and path is null only before any
                // work was chosen.
                if (path == null) {
                    ToastUtil.show(this, "请先上传作品");
                    return;
                }
                // The presenter reports the uploaded URL back through uploadFileResult.
                mPresenter.uploadFile(path);
                break;
            default:
                break;
        }
    }

    /**
     * Names the file after the current clock in milliseconds, so a clock of 12345 gives 12345.mp4
     * under Common.MediaPath. The folder is created first if it does not exist.
     */
    private File createMediaFile() {
        // 拍摄的视频将会存在的文件夹
        File mediaStorePath = new File(Common.MediaPath);

        // 如果文件夹不存在,则创建该文件夹
        if (!(mediaStorePath.exists())) {
            mediaStorePath.mkdirs();
        }

        String filename = System.currentTimeMillis() + ".mp4";
        return new File(Common.MediaPath, filename);
    }

    /**
     * Target file of the pending video capture, set just before the camera launches.
     */
    private String mediaPath;

    /**
     * A cancelled or failed result leaves the current work unchanged. Codes: 10001 is the photo
     * path kept by TakePhotoDialog, 10002 and 10003 are returned URIs resolved to file paths, and
     * 10004 is the video shot into mediaPath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 10001:
                if (takePhotoDialog != null) {
                    path = takePhotoDialog.getTakePhotoPath();
                    GlideUtils.LoadImage(this, path, addWorkIv);
                    deleteWorkIv.setVisibility(View.VISIBLE);
                    addWorkIv.setTag(path);
                    commitBtn.setEnabled(true);
                }
                break;
            case 10002:
                if (data != null) {
                    path = ImageUtils.uriToRealPath(this, data.getData());
                    GlideUtils.LoadImage(this, path, addWorkIv);
                    deleteWorkIv.setVisibility(View.VISIBLE);
                    commitBtn.setEnabled(true);
                }
                break;

            case 10003:
                Uri uri = data.getData();
                if (uri != null) {
                    path = ImageUtils.uriToRealPath(this, uri);
                    LogUtil.e(path);
                    // An audio or video URI has no thumbnail, so a dark box with the play icon
                    // stands in for one.
                    addWorkIv.setImageDrawable(getResources().getDrawable(R.drawable.black_60_corners_4_shape));
                    deleteWorkIv.setVisibility(View.VISIBLE);
                    commitBtn.setEnabled(true);
                    playIv.setVisibility(View.VISIBLE);
                }

                break;

            case 10004:
                LogUtils.e(mediaPath);
                // Glide draws a frame of the local video file as the preview.
                Glide.with(this).load(Uri.fromFile(new File(mediaPath))).into(addWorkIv);
                path = mediaPath;
                deleteWorkIv.setVisibility(View.VISIBLE);
                commitBtn.setEnabled(true);
                playIv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Set in initDatas and read again in uploadFileResult for the activity id.
     */
    private ActivityDetailContentBean activityDetailContentBean;

    /**
     * Second step of commit: submits the uploaded URL under this activity's id, and
     * participateActivityResult follows.
     */
    @Override
    public void uploadFileResult(String ossUrl) {
        LogUtils.e(ossUrl);
        mPresenter.participateActivity(
                activityDetailContentBean.getActivityDetails().getActivityId(),
                ossUrl);
    }

    /**
     * Runs from message 1000. The talk dialog is shown before recording so the 1001 animation loop
     * finds it showing.
     */
    public void startRecord() {
        // Returns early, with the missing permission requested, unless both audio and storage are
        // granted.
        if (!CommonUtils.requestAudioPermissions(this) || !CommonUtils.requestStoragePermissions(this)) {
            return;
        }

        talkDialog = new TalkDialog(this);
        talkDialog.show();
        String voiceFilePath = MainApplication.getVoiceFilePath();
        // Named after the current clock, like createMediaFile, so each press writes a new file.
        String voiceName = System.currentTimeMillis() + ".mp3";
        File file = new File(voiceFilePath);
        if (!file.exists()) {
            // When the folder cannot be created, no recording starts, and the dialog stays until
            // the finger is lifted.
            if (file.mkdirs()) {
                startAudioRecord(voiceFilePath, voiceName);
            }
        } else {
            startAudioRecord(voiceFilePath, voiceName);
        }
    }

    /**
     * Builds a recorder only when none exists, which is after every touch-down reset. Calling it
     * while the recorder is recording stops it instead of starting again.
     */
    private void startAudioRecord(String voiceFilePath, String voiceName) {
        if (mRecorder == null) {
            mRecorder = new MP3Recorder(new File(voiceFilePath, voiceName), new MP3Recorder.AudioRecordListener() {
                @Override
                public void recordIng() {

                }

                @Override
                public void recordEnd() {
                    String mp3File = voiceFilePath + voiceName;
                    // The finished file is posted to recordHandler so the view changes run on the
                    // thread that created the activity.
                    Message msg = new Message();
                    msg.obj = mp3File;
                    msg.what = 1002;
                    recordHandler.sendMessage(msg);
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
     * Shared by the touch listeners and message 1000; true once the finger is lifted or the
     * gesture is cancelled.
     */
    private boolean isActionUp = false;
    /**
     * Frame index, from 0 to 3, of the talk dialog's animation.
     */
    private int curPosition = 0;

    @Override
    public void participateActivityResult() {
        finish();
        EventBus.getDefault().post(new ActDetailEvent());
    }

    /**
     * Drives recording: 1000 starts it after the hold delay, 1001 animates the dialog every 200
     * ms, and 1002 takes the finished MP3 file.
     */
    private Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    // Skipped when the finger was lifted within the 500 ms delay.
                    if (!isActionUp) {
                        curPosition = 0;
                        startRecord();
                        recordHandler.sendEmptyMessageDelayed(1001, 200);
                    }
                    break;
                case 1001:
                    if (talkDialog != null && talkDialog.isShowing()) {
                        // Frames cycle 0, 1, 2, 3, 0: values up to 2 step up by one, and 3 wraps
                        // to 0, so one cycle takes four ticks, or 800 ms.
                        if (curPosition <= 2) {
                            curPosition+=1;
                        } else{
                            curPosition = 0;
                        }
                        talkDialog.setTalkResource(curPosition);
                        // This loop keeps going while the talk dialog shows; dismissing it ends
                        // the loop.
                        recordHandler.sendEmptyMessageDelayed(1001, 200);
                    }
                    break;

                case 1002:
                    // The tag feeds playVoice. The touch recorder is swapped for click-to-play, so
                    // a tap plays the recording instead of starting a new one until delete
                    // restores recording.
                    path = (String) msg.obj;
                    LogUtil.e(path);
                    addWorkIv.setImageResource(R.mipmap.icon_voice_play);
                    addWorkIv.setTag(path);
                    deleteWorkIv.setVisibility(View.VISIBLE);
                    commitBtn.setEnabled(true);
                    playIv.setVisibility(View.VISIBLE);

                    addWorkIv.setOnTouchListener(null);
                    addWorkIv.setOnClickListener(v -> {
                        playVoice();
                    });
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending record and animation messages are dropped so none touches the views after
        // destroy.
        recordHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
