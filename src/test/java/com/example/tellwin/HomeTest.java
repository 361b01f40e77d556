/*
 * Robolectric tests for the home tab and the screens it leads to: the feed, likes and sharing,
 * search, the activity list and detail, photo, voice and video work uploads, teacher and question
 * follows, and the live counters. Each test drives real activities against the test server and the
 * app object held by the base class. Replies arrive asynchronously, so every check on server data
 * polls with waitFor. Tests that must act before a reply hold the server's monitor. The private
 * helpers at the end press views, read text, bind list rows off screen and put a user into a known
 * state.
 */
package com.example.tellwin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.common.Common;
import com.example.tellwin.home.act.ActDetailActivity;
import com.example.tellwin.home.act.ActIntroductionActivity;
import com.example.tellwin.home.act.HuoDongListActivity;
import com.example.tellwin.home.act.QuestionDetailActivity;
import com.example.tellwin.home.act.SearchActivity;
import com.example.tellwin.home.act.TeacherDetailActivity;
import com.example.tellwin.home.act.UploadWorkActivity;
import com.example.tellwin.mine.act.LoginRegisterActivity;
import com.example.tellwin.utils.SocketUtils;
import com.example.tellwin.view.FragmentTabMenuView;
import com.example.tellwin.view.ShareDialog;
import com.example.tellwin.view.TalkDialog;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntFunction;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    @Test
    public void homeFeedShowsBannerColumnsTeachersActivitiesAndRefreshesNickname() throws Exception {
        // The phone is kept so the test can edit this user's server record later, when it checks
        // the nickname refresh.
        String phone = newPhone();
        MainActivity main = signUp(phone, 1);
        View home = home(main);
        TextView title = home.findViewById(R.id.title_tv);
        // A tag on the title view marks that the first column's header question has been bound.
        waitFor("the first column's questions", () -> title.getTag() != null);
        // The first title is captured so the switch to the second column can be detected as a
        // change of text.
        String first = title.getText().toString();
        assertTrue(count(home, R.id.popular_knowledge_rv) >= 1);
        // These counts come from the adapters through count(), so they include rows that have not
        // been laid out; the activity list must hold exactly three.
        waitFor("teachers and activities", () -> count(home, R.id.teacther_team_rv) >= 2 && count(home, R.id.popular_activities_rv) == 3);

        ((ViewGroup) home.findViewById(R.id.knowledge_tab_layout)).getChildAt(1).performClick();
        waitFor("the second column's questions", () -> !first.contentEquals(title.getText()));
        // Scrolling far past the end asks for the next page; the column has a single page, so the
        // screen answers with the none_data toast.
        home.findViewById(R.id.scrollvew).scrollTo(0, 100000);
        assertEquals("the column has one page", app.getString(R.string.none_data), toast());

        Banner banner = home.findViewById(R.id.home_banner);
        waitFor("the banner pages", () -> banner.getAdapter() != null && banner.getAdapter().getItemCount() > 0);
        // ViewPager2 keeps its pages in a RecyclerView, which is its first child; clicking a
        // laid-out page simulates tapping a banner.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor("a banner page laid out", () -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Intent browse = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertTrue(browse.getDataString().startsWith("https://edu-portal.example/"));

        // The nickname is changed only in the server's record, so the pull-to-refresh must fetch
        // the user again for AppHelper to see it.
        server.userByMobile(phone).addProperty("nickName", "小明");
        pullToRefresh(home);
        waitFor("the nickname", () -> "小明".equals(AppHelper.getInstance().getUser().getUserName()));
    }

    @Test
    public void likeSendsGuestToLoginAndFlipsForStudentThenShareOpensDialog() throws Exception {
        // No signUp call comes before this, so this home screen belongs to a guest; liking must
        // divert to the login screen.
        View guestHome = home(open(MainActivity.class));
        waitFor("the header question", () -> guestHome.findViewById(R.id.title_tv).getTag() != null);
        guestHome.findViewById(R.id.like_iv).performClick();
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        View home = home(signUp(newPhone(), 1));
        View like = home.findViewById(R.id.like_iv);
        waitFor("the header question", () -> home.findViewById(R.id.title_tv).getTag() != null);
        String first = text(home, R.id.title_tv);
        ViewGroup tabs = home.findViewById(R.id.knowledge_tab_layout);
        like.performClick();
        // Switching columns before the like's reply arrives checks that the reply marks the first
        // column's question and not the one now shown.
        tabs.getChildAt(1).performClick(); // before the like's reply
        waitFor("the second column's questions", () -> !first.equals(text(home, R.id.title_tv)));
        // A new MainActivity loads the header question from the server, so its selected state
        // shows what the server stored.
        View again = home(open(MainActivity.class));
        waitFor("the header question", () -> again.findViewById(R.id.title_tv).getTag() != null);
        assertTrue("the server keeps the like", again.findViewById(R.id.like_iv).isSelected());
        assertFalse("the second column's question stays unliked", like.isSelected());
        tabs.getChildAt(0).performClick();
        // The like is asserted with no wait after switching back, so the first column's liked
        // state must show at once.
        assertTrue("the first column's question shows the like", like.isSelected());

        home.findViewById(R.id.share_iv).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchShowsHotTermsKeepsHistoryNewestFirstAndRefusesEmptyBoxAndSymbols() {
        SearchActivity search = open(SearchActivity.class);
        ViewGroup hot = search.findViewById(R.id.hot_search_lv);
        waitFor("the hot terms", () -> hot.getChildCount() == 3);
        // Pressing search with an empty box only toasts the hint and starts no search.
        click(search, R.id.search_btn);
        assertEquals(app.getString(R.string.home_search_hint), toast());
        // A space counts as a symbol: the input is refused with a toast and the box is cleared.
        type(search, R.id.search_et, "a b");
        assertEquals(app.getString(R.string.just_input_chinese_english_number), toast());
        assertEquals("", text(search, R.id.search_et));

        RecyclerView results = search.findViewById(R.id.search_rv);
        // Searching a term twice tests deduplication: the second search of 倒数 moves it to the
        // front, leaving [倒数, 鸡兔] rather than three entries.
        for (String word : new String[]{"倒数", "鸡兔", "倒数"}) {
            type(search, R.id.search_et, word);
            click(search, R.id.search_btn);
            // Each search waits until the result panel is visible and the first result's title
            // contains the term just typed.
            waitFor("the results for " + word, () -> search.findViewById(R.id.search_resutl_ll).getVisibility() == View.VISIBLE
                    && results.getChildCount() > 0 && text(results.getChildAt(0), R.id.title_tv).contains(word));
        }
        ViewGroup history = search.findViewById(R.id.history_record_lv);
        assertEquals("倒数", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("鸡兔", ((TextView) history.getChildAt(1)).getText().toString());
        assertEquals(2, history.getChildCount());

        hot.getChildAt(1).performClick();
        waitFor("the hot term's result", () -> text(results.getChildAt(0), R.id.title_tv).contains("鸡兔同笼"));
        // Searching a hot term leaves the history at two entries, so the 鸡兔同笼 term was not added
        // to it.
        assertEquals(2, history.getChildCount());
        search.findViewById(R.id.tv_delete_record).performClick();
        // A fresh SearchActivity reads the stored history, which shows that deleting the records
        // persisted.
        assertEquals(0, ((ViewGroup) open(SearchActivity.class).findViewById(R.id.history_record_lv)).getChildCount());
    }

    @Test
    public void activityListOpensEachStatusAndTheIntroduction() {
        HuoDongListActivity list = open(HuoDongListActivity.class);
        RecyclerView rows = list.findViewById(R.id.huo_dong_rv);
        // The item count is read from the adapter because only some rows may be on screen.
        waitFor("the activities", () -> rows.getAdapter().getItemCount() == 3);
        String[] badges = {"报名中", "投票中", "结束"};
        for (int i = 0; i < 3; i++) {
            // row() binds each position into its own holder, so a row's badge can be read even
            // when the row is not visible.
            assertEquals(badges[i], text(row(rows, i), R.id.activities_type_tv));
        }
        row(rows, 0).findViewById(R.id.item_activities_view).performClick();
        ActDetailActivity signUp;
        synchronized (server) { // the server answers nothing while the test holds it
            signUp = follow(ActDetailActivity.class);
            // The later share click proves that, once the detail has loaded, sharing opens a
            // ShareDialog.
            click(signUp, R.id.act_share_iv); // before the detail's reply: nothing to share yet
        }
        waitFor("the sign-up detail", () -> signUp.findViewById(R.id.join_act_tv).getVisibility() == View.VISIBLE);
        click(signUp, R.id.act_share_iv);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        row(rows, 2).findViewById(R.id.item_activities_view).performClick();
        ActDetailActivity ended = follow(ActDetailActivity.class);
        // An ended activity shows its introduction block but hides the join button.
        waitFor("the ended detail", () -> ended.findViewById(R.id.act_introduce_rl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ended.findViewById(R.id.join_act_tv).getVisibility());

        click(ended, R.id.act_introduction_tv);
        assertEquals("拍一段实验视频。", text(follow(ActIntroductionActivity.class), R.id.act_introduction_tv));
    }

    @Test
    public void photoWorkUploadsJoinsAndOpensInThePhotoViewer() throws Exception {
        String phone = newPhone();
        signUp(phone, 1);
        // Granting storage permissions through the shadow app lets the album picker start with no
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        nickname(phone, "小红");
        ActDetailActivity detail = open(ActDetailActivity.class, new Intent(app, ActDetailActivity.class).putExtra("activity_id", "a1"));
        waitFor("the sign-up detail", () -> detail.findViewById(R.id.join_act_tv).getVisibility() == View.VISIBLE);
        click(detail, R.id.join_act_tv);
        UploadWorkActivity upload = follow(UploadWorkActivity.class);
        // Commit stays disabled until a work has been chosen.
        assertFalse(upload.findViewById(R.id.commit_btn).isEnabled());
        click(upload, R.id.add_work_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_album_btn).performClick();
        // Idling runs the dialog's click, which starts the picker activity for a result.
        shadowOf(Looper.getMainLooper()).idle();
        // A small temporary file with a .png name stands for the photo picked from the album.
        File photo = File.createTempFile("work", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The result is delivered against the very intent the screen started, carrying a file Uri
        // as the picked image.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(upload.findViewById(R.id.commit_btn).isEnabled());
        click(upload, R.id.commit_btn);
        waitFor("the upload to finish", upload::isFinishing);
        // The detail screen opened earlier is still alive and has to refresh to show the user's
        // own work in place of the join button.
        waitFor("the detail to show my work", () -> detail.findViewById(R.id.my_work_rl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.join_act_tv).getVisibility());

        click(detail, R.id.my_work_iv);
        String src = follow(PhotoActivity.class).getIntent().getStringArrayListExtra("photo_path").get(0);
        // The viewer receives the server's copy under files/, not the local temporary file.
        assertTrue(src.startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void voiceWorkJoinsThenVoteNeedsNicknameAndCounts() {
        String author = newPhone();
        signUp(author, 1);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        nickname(author, "小兰");
        UploadWorkActivity upload = uploadScreen("a2");
        View add = upload.findViewById(R.id.add_work_iv);
        // This first press comes before RECORD_AUDIO is granted, so releasing after 1200 ms
        // records nothing.
        press(add, MotionEvent.ACTION_UP);
        assertFalse("nothing is recorded without the microphone", upload.findViewById(R.id.commit_btn).isEnabled());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // press() holds a cancelled gesture for only 100 ms; no TalkDialog may remain showing
        // afterwards.
        press(add, MotionEvent.ACTION_CANCEL);
        Dialog talk = ShadowDialog.getLatestDialog();
        assertFalse("a cancelled press records nothing", talk instanceof TalkDialog && talk.isShowing());
        press(add, MotionEvent.ACTION_UP);
        // A full press with the microphone granted produces a recording, which enables commit.
        waitFor("the recording", () -> upload.findViewById(R.id.commit_btn).isEnabled());
        ImageView frame = ShadowDialog.getLatestDialog().findViewById(R.id.talk_iv);
        Drawable shown = frame.getDrawable();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The dialog's frame is checked 600 ms later: the same Drawable object means the animation
        // no longer swaps frames once the dialog has closed.
        assertSame("the closed dialog stops its animation", shown, frame.getDrawable());
        click(upload, R.id.commit_btn);
        waitFor("the upload to finish", upload::isFinishing);

        String voter = newPhone();
        // Started-activity intents left by the author's session are cleared, so the voter's
        // session begins with an empty queue.
        dropSystemRequests();
        signUp(voter, 1);
        ActDetailActivity detail = open(ActDetailActivity.class, new Intent(app, ActDetailActivity.class).putExtra("activity_id", "a2"));
        RecyclerView works = detail.findViewById(R.id.work_rv);
        waitFor("the works", () -> works.getChildCount() == 1);
        // Each MediaPlayer source reports a 60000 ms duration with no preparation delay, so
        // playback cannot end on its own during the loop.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        View voice = works.getChildAt(0).findViewById(R.id.work_iv);
        for (int i = 0; i < 2; i++) { // plays, stops, and plays again
            voice.performClick();
            waitFor("the voice to play", () -> ShadowDialog.getLatestDialog() instanceof TalkDialog && ShadowDialog.getLatestDialog().isShowing());
            voice.performClick();
            assertFalse("the stopped voice closes its dialog", ShadowDialog.getLatestDialog().isShowing());
        }
        works.getChildAt(0).findViewById(R.id.vote_tv).performClick();
        // Voting without a nickname is refused with a toast and does not reach the count.
        assertEquals(app.getString(R.string.please_set_user_nickname_first), toast());
        nickname(voter, "小李");
        works.getChildAt(0).findViewById(R.id.vote_tv).performClick();
        waitFor("the vote", () -> app.getString(R.string.vote_success).equals(toast()));
        // The count is polled until the single work shows "1票".
        waitFor("the new count", () -> works.getChildCount() == 1 && "1票".equals(text(works.getChildAt(0), R.id.poll_number_tv)));
    }

    @Test
    public void videoWorkJoinsAndOpensInThePlayer() throws Exception {
        String phone = newPhone();
        signUp(phone, 1);
        // Camera and storage permissions are granted so the capture intent starts directly.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        nickname(phone, "小刚");
        UploadWorkActivity upload = uploadScreen("a3");
        click(upload, R.id.add_work_iv);
        Intent camera = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // The file name is the last segment of the EXTRA_OUTPUT Uri; the greedy regex strips
        // everything up to the last slash, so ".../v123.mp4" becomes "v123.mp4", placed in
        // Common.MediaPath as the camera would have written it.
        File video = new File(Common.MediaPath, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().replaceAll(".*/", ""));
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The result carries no data; the screen must read the file it named in EXTRA_OUTPUT.
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
        click(upload, R.id.commit_btn);
        waitFor("the upload to finish", upload::isFinishing);

        ActDetailActivity detail = open(ActDetailActivity.class, new Intent(app, ActDetailActivity.class).putExtra("activity_id", "a3"));
        RecyclerView works = detail.findViewById(R.id.work_rv);
        waitFor("the works", () -> works.getChildCount() > 0);
        works.getChildAt(0).findViewById(R.id.work_iv).performClick();
        // A video work opens MediaActivity with a path ending in .mp4 instead of the photo viewer.
        assertTrue(follow(MediaActivity.class).getIntent().getStringExtra("media_path").endsWith(".mp4"));
    }

    @Test
    public void teacherDetailShowsProfileAndFollowToggles() {
        View home = home(signUp(newPhone(), 1));
        RecyclerView teachers = home.findViewById(R.id.teacther_team_rv);
        waitFor("the teachers", () -> teachers.getChildCount() > 0);
        teachers.getChildAt(0).performClick();
        TeacherDetailActivity teacher;
        synchronized (server) { // the server answers nothing while the test holds it
            teacher = follow(TeacherDetailActivity.class);
            // Since nothing can be followed before the profile loads, the label checked after the
            // reply must still read attention.
            click(teacher, R.id.attention_tv); // before the profile's reply: nothing to follow yet
        }
        waitFor("the profile", () -> "十年小学数学教学经验。".equals(text(teacher, R.id.individual_resume_tv)));
        assertEquals(app.getString(R.string.attention), text(teacher, R.id.attention_tv));
        click(teacher, R.id.attention_tv);
        // Each click waits for its own reply, so following and then unfollowing are checked as two
        // separate round trips.
        waitFor("the follow", () -> teacher.findViewById(R.id.attention_tv).isSelected());
        click(teacher, R.id.attention_tv);
        waitFor("the unfollow", () -> !teacher.findViewById(R.id.attention_tv).isSelected());
    }

    @Test
    public void questionDetailOpensFromHomeFollowsAndReopensFollowedThenUnfollows() {
        View home = home(signUp(newPhone(), 1));
        waitFor("the header question", () -> home.findViewById(R.id.title_tv).getTag() != null);
        String asked = text(home, R.id.title_tv);
        // Clicking the header question view opens its detail, whose title must match the title
        // shown on home.
        home.findViewById(R.id.item_popluar_knowdege_view).performClick();
        QuestionDetailActivity question = follow(QuestionDetailActivity.class);
        waitFor("the question", () -> asked.equals(text(question, R.id.title_tv)));
        assertEquals(app.getString(R.string.attention), text(question, R.id.attention_tv));
        click(question, R.id.attention_tv);
        waitFor("the follow", () -> question.findViewById(R.id.attention_tv).isSelected());
        click(question, R.id.share_iv);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

        // Reopening from home checks that the detail loads the followed state from the server.
        home.findViewById(R.id.item_popluar_knowdege_view).performClick();
        QuestionDetailActivity again = follow(QuestionDetailActivity.class);
        waitFor("the followed question", () -> asked.equals(text(again, R.id.title_tv)));
        assertEquals(app.getString(R.string.attentioned), text(again, R.id.attention_tv));
        assertTrue(again.findViewById(R.id.attention_tv).isSelected());
        click(again, R.id.attention_tv);
        waitFor("the unfollow", () -> !again.findViewById(R.id.attention_tv).isSelected());
        assertEquals(app.getString(R.string.attention), text(again, R.id.attention_tv));
        String questionId = again.getIntent().getStringExtra("question");
        // The server is queried directly with the current token to confirm that isFollow went back
        // to 0.
        assertEquals("the follow is gone on the server", 0, api(AppHelper.getInstance().getToken(), "GET",
                "index/questionDetails?questionId=" + questionId, null).getAsJsonArray("question")
                .get(0).getAsJsonObject().get("isFollow").getAsInt());
    }

    @Test
    public void homeCountersShowOnlineAnswerersAndTodaysOrdersFromTheServerAndChangeWithANewOrder() {
        // The app's socket is stopped and the test waits until the server has none open, so the
        // only socket comes from the answerer below.
        SocketUtils.getInstance(app).stopSocket();
        waitFor("no socket", () -> server.socketsOpen() == 0);
        String teacher = newPhone(); // an answerer's phone, registered straight on the server, keeps its socket open
        String token = registerOnServer(teacher).get("token").getAsString();
        api(token, "POST", "my/updateUserInfo", "{\"userIdentity\":\"2\"}");
        List<String> frames = new CopyOnWriteArrayList<>();
        WebSocket answerer = new OkHttpClient().newWebSocket(new Request.Builder().url(server.baseUrl().replaceFirst("^http", "ws"))
                .header("token", token).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                // onMessage runs on OkHttp's thread while waitFor reads on the test thread, which
                // is why frames is a CopyOnWriteArrayList.
                frames.add(text);
            }
        });
        try {
            waitFor("the answerer's counters", () -> !frames.isEmpty());
            // The first frame's questionsNum is the server's count of today's orders before this
            // test adds one.
            int today = JsonParser.parseString(frames.get(0)).getAsJsonObject().get("questionsNum").getAsInt();
            // For example, 30 shows "130单", 50 shows "150单" and 51 shows "51单".
            IntFunction<String> shown = asked -> (asked > 50 ? asked : asked + 100) + "单"; // the fragment's rule

            String student = newPhone();
            View home = home(signUp(student, 1));
            waitFor("the counters", () -> "101人".equals(text(home, R.id.onlne_teacher_number_tv))
                    && shown.apply(today).equals(text(home, R.id.asking_question_number_tv)));
            // The student is given a far-future membership expiry on the server before placing the
            // order.
            server.userByMobile(student).addProperty("memberExpireDate", "2099-01-01 00:00:00");
            api(AppHelper.getInstance().getToken(), "POST", "order/addOrder", "{\"askTitle\":\"计数题\",\"gradeId\":\"1\",\"subjectId\":\"1\"}");
            // The expected text follows the same rule for today + 1, so a count of 50 going to 51
            // changes the label from "150单" to "51单".
            waitFor("the new count", () -> shown.apply(today + 1).equals(text(home, R.id.asking_question_number_tv)));
        } finally {
            // Closing with code 1000, the WebSocket normal closure, in finally frees the
            // answerer's socket even when a wait fails.
            answerer.close(1000, null);
        }
    }

    /** Presses the view down for 1200 ms, or for 100 ms when the gesture is cancelled, and ends the gesture with this action. */
    private static void press(View view, int end) {
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; the end event
        // is timed at held ms after the down event.
        int held = end == MotionEvent.ACTION_CANCEL ? 100 : 1200;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held));
        view.dispatchTouchEvent(MotionEvent.obtain(0, held, end, 0, 0, 0));
        // The extra 1200 ms idle lets work posted after the gesture, such as a recording
        // finishing, run before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
    }

    private static View home(MainActivity main) {
        // Fragment 0 of the tab menu is the home tab; its root view holds every id the home tests
        // look up.
        return ((FragmentTabMenuView) main.findViewById(R.id.tabmenu)).getFragment(0).getView();
    }

    /** Gives the user a nickname on the server; the home screen stores it when it opens. */
    private void nickname(String phone, String name) {
        server.userByMobile(phone).addProperty("nickName", name);
        open(MainActivity.class);
        waitFor("the nickname", () -> name.equals(AppHelper.getInstance().getUser().getUserName()));
        // Opening MainActivity queues system requests, which are dropped so later started-activity
        // checks see only the test's own screens.
        dropSystemRequests();
    }

    /** Drops what the main screen asked of the system (permissions, battery settings); the user dismisses those. */
    private void dropSystemRequests() {
        // Each call pops one queued intent; idling in between lets the main looper post any
        // request that follows.
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(Activity activity, int id) {
        // The decor view covers the whole window, so an id anywhere on the screen can be found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // The id must name a TextView; any other view fails the cast.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The upload screen for an activity, opened with the detail the activity's screen hands on
     * (seeded activities in voting or ended no longer show the join button).
     */
    private UploadWorkActivity uploadScreen(String activityId) {
        ActDetailActivity detail = open(ActDetailActivity.class, new Intent(app, ActDetailActivity.class).putExtra("activity_id", activityId));
        // The participant count containing "人参加" marks that the detail has loaded.
        waitFor("the detail", () -> text(detail, R.id.act_number_tv).contains("人参加"));
        click(detail, R.id.act_introduction_tv);
        // The Serializable activity extra that the introduction screen received is passed on
        // unchanged, as the detail screen would hand it to the upload screen.
        return open(UploadWorkActivity.class, new Intent(app, UploadWorkActivity.class)
                .putExtra("activity", follow(ActIntroductionActivity.class).getIntent().getSerializableExtra("activity")));
    }

    /** The row the list's adapter draws at this position (the screen may show fewer). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // The unchecked cast lets the test call bindViewHolder with a concrete holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The holder is created outside the list's recycling, so the bound row is never attached
        // or drawn.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static int count(View root, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        // An adapter not yet set counts as 0, so waits can poll before the first reply arrives.
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
