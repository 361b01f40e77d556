/*
 * Shows one activity's detail screen and lets the user join it, vote for works and view or play
 * them. onCreate binds views, registers on the default EventBus, injects the presenter and
 * attaches it, wires listeners, and then initDatas asks the presenter for the detail. The
 * presenter answers through activiteDetailResult, which stores the bean that later clicks read,
 * and switches section visibility by activity status and by whether the user has joined. Votes
 * also go through the presenter, and workVoteSuccess or an ActDetailEvent reload the screen. One
 * shared MediaPlayer plays voice works, and uiHander animates the playing dialog and shows video
 * covers decoded on a worker thread.
 */
package com.example.tellwin.home.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.MediaActivity;
import com.example.tellwin.PhotoActivity;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.event.ActDetailEvent;
import com.example.tellwin.home.adpater.VoteAdapter;
import com.example.tellwin.home.adpater.WorkAdapter;
import com.example.tellwin.home.bean.ActivitiesBean;
import com.example.tellwin.home.bean.ActivityDetailContentBean;
import com.example.tellwin.home.bean.VoteBean;
import com.example.tellwin.home.bean.WorkBean;
import com.example.tellwin.home.contract.ActivityDetailContract;
import com.example.tellwin.home.presenter.ActivityDetailPresenter;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.GlideUtils;
import com.example.tellwin.utils.ImageUtils;
import com.example.tellwin.utils.ToastUtil;
import com.example.tellwin.view.ContentTextView;
import com.example.tellwin.view.ShareDialog;
import com.example.tellwin.view.TalkDialog;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 活动详情
 */
public class ActDetailActivity extends CpBaseActivity implements ActivityDetailContract.View {

    @BindView(R.id.act_title_tv)
    TextView actTitleTv;
    @BindView(R.id.act_introduction_tv)
    TextView actIntroductionTv;
    @BindView(R.id.active_introduce_rl)
    RelativeLayout activeNotJoinIntroduceRl;
    @BindView(R.id.participator_ctv)
    ContentTextView participatorCtv;
    @BindView(R.id.now_number_of_participants_ctv)
    ContentTextView nowNumberOfParticipantsCtv;
    @BindView(R.id.number_of_participants_ctv)
    ContentTextView numberOfParticipantsCtv;
    @BindView(R.id.active_work_form_ctv)
    ContentTextView activeWorkFormCtv;
    @BindView(R.id.active_prize_ctv)
    ContentTextView activePrizeCtv;
    @BindView(R.id.prize_give_way_ctv)
    ContentTextView prizeGiveWayCtv;
    @BindView(R.id.prize_number_ctv)
    ContentTextView prizeNumberCtv;
    @BindView(R.id.get_points_by_voting_ctv)
    ContentTextView getPointsByVotingCtv;
    @BindView(R.id.guess_get_points_ctv)
    ContentTextView guessGetPointsCtv;
    @BindView(R.id.deadline_ctv)
    ContentTextView deadlineCtv;
    @BindView(R.id.active_introduce_tv)
    TextView activeIntroduceTv;
    @BindView(R.id.act_iv)
    ImageView actIv;
    @BindView(R.id.act_number_tv)
    TextView actNumberTv;
    @BindView(R.id.my_poll_tv)
    TextView myPollTv;
    @BindView(R.id.my_poll_text)
    TextView myPollText;
    @BindView(R.id.my_ranking_tv)
    TextView myRankingTv;
    @BindView(R.id.my_ranking_text)
    TextView myRankingText;
    @BindView(R.id.act_introduce_rl)
    RelativeLayout actIntroduceRl;
    @BindView(R.id.my_work_iv)
    ImageView myWorkIv;
    @BindView(R.id.my_work_rl)
    RelativeLayout myWorkRl;
    @BindView(R.id.work_rv)
    RecyclerView workRv;
    @BindView(R.id.join_act_tv)
    TextView joinActTv;
    @BindView(R.id.my_vote_rv)
    RecyclerView myVoteRv;
    @BindView(R.id.activity_detail_ll)
    LinearLayout activityDetailLl;
    @BindView(R.id.vote_ll)
    LinearLayout voteLl;

    @BindView(R.id.my_work_rank_rl)
    RelativeLayout myWorkRankRl;
    @BindView(R.id.voice_view)
    LinearLayout voiceLl;
    @BindView(R.id.load_tv)
    TextView loadTv;

    @BindView(R.id.act_share_iv)
    ImageView actShareIv;
    @BindView(R.id.work_list_ll)
    LinearLayout workListLl;
    /**
     * Filled by the Dagger injection in initViews, so it is null until then; initDatas and the
     * vote listener depend on it being set first.
     */
    @Inject
    ActivityDetailPresenter mPresenter;
    private WorkAdapter workAdapter;
    private VoteAdapter voteAdapter;
    private List<WorkBean> workBeanList = new ArrayList<>();
    private List<VoteBean> voteBeanList = new ArrayList<>();
    int type = 1;
    /**
     * Latest detail from the presenter; null until the first activiteDetailResult. The click
     * handlers, setMyWork and the share button read it, and each reload replaces it.
     */
    private ActivityDetailContentBean activityDetailContentBean;
    /**
     * Created lazily by the first playVoice call and shared by every later call; onDestroy
     * releases it and sets it back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Path most recently passed to playVoice; onItemClick compares it with the tapped work to tell
     * a new file from the one already loaded.
     */
    private String currentPlayerPath = null;
    /**
     * Set when playVoice starts loading a file, cleared by stop, completion or a switch to another
     * file. While it is set, playVoice toggles or resumes instead of loading again.
     */
    private boolean isStartPlayer = false;
    /**
     * Built once on the first load and reused for every later playback.
     */
    private TalkDialog playVoiceDialog = null;
    /**
     * Frame index for the playing dialog; the handler cycles it through 0, 1, 2 and 3.
     */
    private int imagePosition = 0;
    private final int HANDLER_PLAY_THE_RECORDING = 1004;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * messages run there; this lets the cover thread hand its bitmap over for display.
     */
    private Handler uiHander = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            final int what = msg.what;
            switch (what) {
                // Posted by the cover thread in joinShowView with the decoded bitmap in obj. The
                // finishing check drops a result that arrives after the user has left the screen.
                case 1001:
                    if (isFinishing()) {
                        return;
                    }
                    loadTv.setVisibility(View.INVISIBLE);
                    Bitmap cover = (Bitmap) msg.obj;
                    Glide.with(ActDetailActivity.this).load(cover).into(myWorkIv);
                    break;
                case HANDLER_PLAY_THE_RECORDING:
                    if (playVoiceDialog != null && playVoiceDialog.isShowing()) {
                        // Trace: 0→1→2→3, and then 3 fails the test and wraps to 0, so four frames
                        // repeat, each shown for 200 ms.
                        if (imagePosition <= 2) {
                            imagePosition++;
                        } else {
                            imagePosition = 0;
                        }
                        playVoiceDialog.setTalkResource(imagePosition);
                        // The loop reschedules itself only while the dialog is showing, so
                        // dismissing the dialog also ends it at the next tick.
                        sendEmptyMessageDelayed(HANDLER_PLAY_THE_RECORDING, 200);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_detail);
        // Views must be bound before initViews and initEvents touch them, and the EventBus
        // registration is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // Injection has to come before attachView and before initDatas, which both use mPresenter.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build()
                .inject(this);
        mPresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        myVoteRv.setLayoutManager(linearLayoutManager);
        voteAdapter = new VoteAdapter();
        myVoteRv.setAdapter(voteAdapter);

        // Two-column grid for the other participants' works.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        workRv.setLayoutManager(mGridLayoutManager);

        workRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Even positions sit in the left column and get a right gap, odd ones a left gap,
                // so the space between columns is twice dp_4_5. A view with no adapter position
                // gives -1, and -1 % 2 is -1 in Java, so it takes the left-gap branch.
                int position = parent.getChildAdapterPosition(view);
                outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.dp_15);
                if (position % 2 == 0) {

                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.dp_4_5);
                } else {
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.dp_4_5);
                }
            }
        });
        workAdapter = new WorkAdapter();
        workRv.setAdapter(workAdapter);

    }

    @Override
    protected void initEvents() {
        actIntroductionTv.setOnClickListener(view -> {
            // Passes whatever detail is stored at tap time, which is null if the detail hasn't
            // loaded yet.
            Intent intent = new Intent(ActDetailActivity.this, ActIntroductionActivity.class);
            intent.putExtra("activity", activityDetailContentBean);
            startActivity(intent);
        });

        workAdapter.setWorkListener(new WorkAdapter.WorkListener() {
                                        @Override
                                        public void onItemVote(int position, WorkBean workBean) {
                                            // 进行投票

                                            if (TextUtils.isEmpty(AppHelper.getInstance().getUser().getUserName())) {
                                                // 判断用户是否设置昵称
                                                ToastUtil.show(ActDetailActivity.this, R.string.please_set_user_nickname_first);
                                                return;
                                            }
                                            // A vote needs a nickname. The result comes back
                                            // through workVoteSuccess, which reloads the whole
                                            // detail so the counts update.
                                            mPresenter.workVote(workBean.getParticipateId());

                                        }

                                        // Opens the tapped work according to the activity's
                                        // participateCondition: 0 opens the photo viewer with a
                                        // one-item list, 1 plays it in place, 2 opens
                                        // MediaActivity. Any other value does nothing.
                                        @Override
                                        public void onItemClick(int position, WorkBean workBean) {
                                            // 点击查看作品
                                            if (activityDetailContentBean.getActivityDetails().getParticipateCondition() == 0) {

                                                //照片
                                                Intent intent = new Intent(ActDetailActivity.this, PhotoActivity.class);
                                                ArrayList<String> arrayList = new ArrayList<>();
                                                arrayList.add(workBean.getWorks());
                                                intent.putExtra("photo_path", arrayList);
                                                intent.putExtra("position", position);
                                                startActivity(intent);
                                            } else if (activityDetailContentBean.getActivityDetails().getParticipateCondition() == 1) {
                                                //语音
                                                String voicePath = workBean.getWorks();
                                                if (voicePath != null && !TextUtils.isEmpty(voicePath)) {
                                                    // Runs before playVoice overwrites
                                                    // currentPlayerPath. Trace: A is playing and B is
                                                    // tapped, so the flag is cleared, playVoice skips
                                                    // its stop branch and loads B. Without this, tapping
                                                    // B would only stop A.
                                                    if (mediaPlayer != null && isStartPlayer && currentPlayerPath != null && !TextUtils.isEmpty(currentPlayerPath) && !voicePath.equals(currentPlayerPath)) {
                                                        isStartPlayer = false;
                                                    }
                                                    playVoice(voicePath);
                                                }
                                            } else if (activityDetailContentBean.getActivityDetails().getParticipateCondition() == 2) {
                                                // 视频
                                                Intent intent = new Intent(ActDetailActivity.this, MediaActivity.class);
                                                intent.putExtra("media_path", workBean.getWorks());
                                                startActivity(intent);
                                            }
                                        }
                                    }

        );
    }

    @Override
    protected void initDatas() {
        // The screen can be opened with a serialized ActivitiesBean or only an "activity_id"
        // string, and the bean wins when both are present. Reloads call this again and read the
        // same intent, so they always fetch the same activity.
        ActivitiesBean activity = (ActivitiesBean) getIntent().getSerializableExtra("activity");
        String id = getIntent().getStringExtra("activity_id");
        if (activity != null) {
            mPresenter.activiteDetail(activity.getActivityId());
            setTitle(activity.getActivityName());
        } else {
            mPresenter.activiteDetail(id);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 布局点击事件
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.act_share_iv, R.id.join_act_tv, R.id.my_work_iv, R.id.voice_view})
    public void onViewClicked(View view) {
        // Handles the four bound clicks: share, join, and two ways to open the user's own work.
        // Join and the work views are gated by checkLogin.
        switch (view.getId()) {
            case R.id.act_share_iv://活动分享
                // activityDetailContentBean is null until the detail has loaded; nothing to share yet.
                if (activityDetailContentBean == null) {
                    return;
                }
                // The share dialog takes the id and name from the loaded detail, which is why the
                // null guard above returns early.
                ShareDialog shareDialog = new ShareDialog(this, 1, activityDetailContentBean.getActivityDetails().getActivityId(), activityDetailContentBean.getActivityDetails().getActivityName());
                shareDialog.show();
                break;
            case R.id.join_act_tv: // 参与活动
                if (checkLogin()) {
                    // 判断是否登录

                    if (TextUtils.isEmpty(AppHelper.getInstance().getUser().getUserName())) {
                        // 判断用户是否设置昵称
                        ToastUtil.show(this, R.string.please_set_user_nickname_first);
                        return;
                    }
                    // UploadWorkActivity receives the current detail bean, but only after the
                    // login and nickname checks pass.
                    Intent intent = new Intent(this, UploadWorkActivity.class);
                    intent.putExtra("activity", activityDetailContentBean);
                    startActivity(intent);
                }

                break;
            case R.id.my_work_iv:
                // 查看作品

                if (checkLogin()) {
                    // Same dispatch as onItemClick but for the user's own work. Here every
                    // condition other than 0 and 2 goes to voice playback.
                    if (activityDetailContentBean.getActivityDetails().getParticipateCondition() == 0) {
                        // 图片
                        Intent intent = new Intent(this, PhotoActivity.class);
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(activityDetailContentBean.getUserParticipate().getWorks());
                        intent.putExtra("photo_path", arrayList);
                        startActivity(intent);
                    } else if (activityDetailContentBean.getActivityDetails().getParticipateCondition() == 2) {
                        // 播放视频
                        Intent intent = new Intent(this, MediaActivity.class);
                        intent.putExtra("media_path", activityDetailContentBean.getUserParticipate().getWorks());
                        startActivity(intent);
                    } else {
                        // 播放语音
                        playVoice(activityDetailContentBean.getUserParticipate().getWorks());
                    }
                }
                break;
            case R.id.voice_view:
                // The voice row is only made visible by joinShowView when the condition is 1, so
                // this plays the user's own recording.
                if (checkLogin()) {
                    // 播放我的语音
                    playVoice(activityDetailContentBean.getUserParticipate().getWorks());
                }
                break;
        }
    }

    /**
     * 播放语音
     */
    private void playVoice(String voicePath) {
        // Recorded before branching so the next onItemClick compares against this path.
        currentPlayerPath = voicePath;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        Logger.e("是否播放中：" + mediaPlayer.isPlaying());
        // Acts as a toggle: a playing file stops and closes its dialog, so the next tap loads it
        // again through reset and prepare.
        if (mediaPlayer.isPlaying() && isStartPlayer) {
            mediaPlayer.stop();
            isStartPlayer = false;
            playVoiceDialog.dismiss();
        } else if (isStartPlayer) {
            mediaPlayer.start();
        } else {

            try {
                if (playVoiceDialog == null) {
                    playVoiceDialog = new TalkDialog(this, getString(R.string.voice_playing));
                }
                // Restarts the dialog animation at the first frame. The flag is set now, before
                // the asynchronous prepare finishes, so a second tap in this window lands in the
                // resume branch.
                imagePosition = 0;
                isStartPlayer = true;
                mediaPlayer.stop();
                // reset returns the player to the idle state, the only state in which
                // setDataSource is accepted.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(voicePath);
                // Playback starts only in the prepared listener, which shows the dialog, starts
                // the frame loop and then starts the player.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(mp -> {
                    playVoiceDialog.show();
                    uiHander.sendEmptyMessage(HANDLER_PLAY_THE_RECORDING);
                    mp.start();
                    Logger.e("开始播放：" + mp.isPlaying());
                });
                mediaPlayer.setOnCompletionListener(mp -> {

                    // Clearing the flag means the next tap loads the file again, and
                    // removeMessages stops the frame loop at once instead of after its next tick.
                    isStartPlayer = false;
                    if (playVoiceDialog != null && playVoiceDialog.isShowing()) {
                        playVoiceDialog.dismiss();
                    }
                    uiHander.removeMessages(HANDLER_PLAY_THE_RECORDING);
                    Logger.e("播放已结束：" + mediaPlayer.isPlaying());
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(MediaPlayer mp, int arg1, int arg2) {
                        ToastUtil.show(getBaseContext(), "播放失败");
                        // Returning false makes MediaPlayer call the completion listener
                        // afterwards, so the flag, the dialog and the frame loop are cleared after
                        // an error as well.
                        return false;
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.show(getBaseContext(), "播放失败");
            }
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void activiteDetailResult(ActivityDetailContentBean result) {
        // Stored first because setActityDetailData, setMyWork and the click handlers read the
        // field, not the parameter.
        activityDetailContentBean = result;
        ActivityDetailContentBean.ActivityDetailsBean activityDetailsBean = result.getActivityDetails();
        setTitle(activityDetailsBean.getActivityName());
        // 加载活动图片
        GlideUtils.LoadImage(this, activityDetailsBean.getActivityPic(), actIv);
        // The vote section is hidden for every status.
        voteLl.setVisibility(View.GONE);
        // 根据活动的状态进行判断（没开始，进行中，结束）
        if (activityDetailsBean.getActivityStatus() == 1) {
            // 判断是否参加活动

            if (result.getIsparticipate() == 1) {
                // 显示参与界面
                myWorkRl.setVisibility(View.VISIBLE);
                // Status 1 with the user joined shows the detail card and the user's work, and
                // hides the join button, the two points rows, the rank block and the work list.
                activityDetailLl.setVisibility(View.VISIBLE);
                activeNotJoinIntroduceRl.setVisibility(View.VISIBLE);
                joinActTv.setVisibility(View.GONE);
                actIntroduceRl.setVisibility(View.GONE);
                workListLl.setVisibility(View.GONE);
                getPointsByVotingCtv.setVisibility(View.GONE);
                guessGetPointsCtv.setVisibility(View.GONE);
                myWorkRankRl.setVisibility(View.GONE);
                // 设置详情数据
                setActityDetailData(activityDetailsBean);
                // 设置参与之后的视图
                joinShowView(result);
            } else {
                // 显示未参与界面
                getPointsByVotingCtv.setVisibility(View.VISIBLE);
                guessGetPointsCtv.setVisibility(View.VISIBLE);
                joinActTv.setVisibility(View.VISIBLE);
                activityDetailLl.setVisibility(View.VISIBLE);
                activeNotJoinIntroduceRl.setVisibility(View.VISIBLE);
                actIntroduceRl.setVisibility(View.GONE);
                // 我的作品没有
                myWorkRl.setVisibility(View.GONE);
                workListLl.setVisibility(View.GONE);
                // 设置详情数据
                setActityDetailData(activityDetailsBean);
            }

        } else if (activityDetailsBean.getActivityStatus() == 2) {
            // 判断是否参加活动
            if (result.getIsparticipate() == 1) {
                // 显示我的作品
                myWorkRl.setVisibility(View.VISIBLE);
            } else {
                // 隐藏我的作品
                myWorkRl.setVisibility(View.GONE);
            }
            // 进行中
            actIntroduceRl.setVisibility(View.VISIBLE);
            // Status 2 swaps the detail card for the intro block and hides the join button. It
            // shows the work list only when the list is non-empty.
            activityDetailLl.setVisibility(View.GONE);
            activeNotJoinIntroduceRl.setVisibility(View.GONE);
            joinActTv.setVisibility(View.GONE);
            actIntroduceRl.setVisibility(View.VISIBLE);

            // 显示自己的作品数据
            setMyWork();
            // 显示参与的作品列表
            if (result.getParticipateList() != null && result.getParticipateList().size() > 0) {
                // 有作品
                workListLl.setVisibility(View.VISIBLE);
                // The second argument is false here and true in the last branch, which is the only
                // difference in how the two non-1 statuses fill the grid.
                workAdapter.setWorkBeans(result.getParticipateList(), false, activityDetailsBean.getParticipateCondition(), activityDetailsBean.getVoteCount());
            } else {
                // 没作品
                workListLl.setVisibility(View.GONE);
            }
            // 根据作品格式显示自己的作品
            joinShowView(result);

        } else {
            // 判断是否参加活动
            if (result.getIsparticipate() == 1) {
                // 显示我的作品
                myWorkRl.setVisibility(View.VISIBLE);
            } else {
                // 隐藏我的作品
                myWorkRl.setVisibility(View.GONE);
            }

            // 已结束
            actIntroduceRl.setVisibility(View.VISIBLE);
            // Any status other than 1 or 2 lays out like status 2, except that setMyWork runs
            // after the work list is filled.
            activityDetailLl.setVisibility(View.GONE);
            activeNotJoinIntroduceRl.setVisibility(View.GONE);
            joinActTv.setVisibility(View.GONE);
            // 显示参与的作品列表
            if (result.getParticipateList() != null && result.getParticipateList().size() > 0) {
                // 有作品
                workListLl.setVisibility(View.VISIBLE);
                workAdapter.setWorkBeans(result.getParticipateList(), true, activityDetailsBean.getParticipateCondition(), activityDetailsBean.getVoteCount());
            } else {
                // 没作品
                workListLl.setVisibility(View.GONE);
            }
            setMyWork();
            // 根据作品格式显示自己的作品
            joinShowView(result);
        }
        // 参与/投票人数
        String highlightFormat = "<font color='#D94850'>%s</font>";
        // An empty participantsNum counts as 0. Trace: participantsNum "120", participateCount 5
        // and voteCount 30 give a red "125" followed by 人参加, two tabs, a red "30" and 投票.
        int participateCount = Integer.parseInt(TextUtils.isEmpty(activityDetailsBean.getParticipantsNum()) ? "0" : activityDetailsBean.getParticipantsNum());
        String numberStr = String.format(highlightFormat, (participateCount + result.getParticipateCount()));
        String voteOneStr = "人参加";
        String voteTwoStr = String.format(highlightFormat, result.getVoteCount());
        String voteThreeStr = "投票";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(numberStr).append(voteOneStr).append("\t\t").append(voteTwoStr).append(voteThreeStr);
        // Html.fromHtml turns the font tags into colored spans on the TextView.
        actNumberTv.setText(Html.fromHtml(stringBuilder.toString()));
    }

    @Override
    public void workVoteSuccess() {
        // Reloading through initDatas fetches fresh counts for both the work grid and the header.
        ToastUtil.show(this, R.string.vote_success);
        // 刷新页面
        initDatas();
    }

    private void joinShowView(ActivityDetailContentBean result) {
        // Nothing is shown when the user has no work or its works string is empty, so the layouts
        // set by the caller stay as they are.
        if (result.getUserParticipate() == null || TextUtils.isEmpty(result.getUserParticipate().getWorks())) {
            return;
        }
        // 判断是图片，语音，还是视频
        if (result.getActivityDetails().getParticipateCondition() == 0) {
            voiceLl.setVisibility(View.GONE);
            // 显示照片
            GlideUtils.LoadImage(this, result.getUserParticipate().getWorks(), myWorkIv);
        } else if (result.getActivityDetails().getParticipateCondition() == 1) {
            // 显示语音
            voiceLl.setVisibility(View.VISIBLE);
        } else if (result.getActivityDetails().getParticipateCondition() == 2) {
            // 显示视频
            // 显示封面
            voiceLl.setVisibility(View.GONE);
            // The loading text stays visible until the handler's 1001 case receives the cover
            // bitmap and hides it.
            loadTv.setVisibility(View.VISIBLE);
            if (result.getUserParticipate().getWorks() != null) {
                // Decoding a frame from a network video blocks, so it runs on a plain thread and
                // hands the bitmap to uiHander, which touches the views on the main thread.
                new Thread(() -> {
                    // 获取封面
                    Bitmap bitmap = ImageUtils.getNetVideoBitmap(result.getUserParticipate().getWorks());
                    Message msg = new Message();
                    msg.what = 1001;
                    msg.obj = bitmap;
                    uiHander.sendMessage(msg);
                }).start();

            }
        }
    }

    /**
     * 设置活动参与奖的个人数据
     */
    @SuppressLint("SetTextI18n")
    private void setMyWork() {
        // Runs after the caller has set myWorkRl. Trace: status 2, user joined but works empty, so
        // the caller sets it VISIBLE and this sets it GONE.
        if (activityDetailContentBean.getUserParticipate() == null || TextUtils.isEmpty(activityDetailContentBean.getUserParticipate().getWorks())) {
            myWorkRl.setVisibility(View.GONE);
            return;
        }
        myWorkRl.setVisibility(View.VISIBLE);
        myPollTv.setText(activityDetailContentBean.getUserParticipate().getVoteCount());
        // Appending "" makes the ranking a String, so setText shows the number as text.
        myRankingTv.setText(activityDetailContentBean.getUserParticipate().getRanking() + "");
    }

    /**
     * 设置活动的详情数据
     */
    private void setActityDetailData(ActivityDetailContentBean.ActivityDetailsBean activityDetailsBean) {
        // 参与方式
        participatorCtv.setTvStr(CommonUtils.getParticipateStr(activityDetailsBean.getParticipateType()));
        // 当前参与人数
        nowNumberOfParticipantsCtv.setTvStr(activityDetailContentBean.getParticipateCount() + "");
        // 参与人数加上当前参与人数
        numberOfParticipantsCtv.setTvStr(Integer.parseInt(TextUtils.isEmpty(activityDetailsBean.getParticipantsNum()) ? "0" : activityDetailsBean.getParticipantsNum()) + activityDetailContentBean.getParticipateCount() + "");
        //参与作品形式
        activeWorkFormCtv.setTvStr(CommonUtils.getParticipateCondition(activityDetailsBean.getParticipateCondition()));
        // 活动奖励
        activePrizeCtv.setTvStr(activityDetailsBean.getActivityPrize());
        // 派发方式
        prizeGiveWayCtv.setTvStr(activityDetailsBean.getGiveMode());
        // 奖项数量
        prizeNumberCtv.setTvStr(activityDetailsBean.getAwardsCount() + "");
        // 参与/投票数获得积分
        getPointsByVotingCtv.setTvStr(activityDetailsBean.getVoteIntegral() + "");
        //猜中奖项获得积分
        guessGetPointsCtv.setTvStr(activityDetailsBean.getRankingIntegral());
        //参与截止时间
        deadlineCtv.setTvStr(activityDetailsBean.getVoteTime());
        // 活动介绍
        activeIntroduceTv.setText(activityDetailsBean.getActivityIntroduce());
    }

    /**
     * Reloads the detail whenever an ActDetailEvent is posted on the default bus. With the default
     * thread mode it runs on the posting thread.
     */
    @Subscribe
    public void onEvent(ActDetailEvent event) {
        initDatas();
    }

    @Override
    protected void onDestroy() {
        // The player is stopped, released and nulled so that no callback reaches this screen once
        // it is gone.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so the bus no longer calls
        // onEvent on this destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
