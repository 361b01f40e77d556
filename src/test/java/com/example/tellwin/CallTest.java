/*
 * Runs the app's calling and classroom flows end to end under Robolectric. Each test signs a
 * student or answerer in through the real screens, starts CallService and waits for its IM login.
 * The test then plays the other phone through V2TIMManager.peer, deliverFromPeer and
 * deliverCustomFromPeer, and enters TRTC rooms with its own TRTCCloud instances. Peer inboxes
 * record what the app sends, so tests can wait on signalling commands and on typed IM messages.
 * The backend's per-user im flag decides whether an invite rings, and the fields mine, myPhone and
 * classId carry connectAsStudent's student into the test that called it.
 */
package com.example.tellwin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.tellwin.mine.act.LoginRegisterActivity;
import com.example.tellwin.model.impl.TRTCCallingImpl;
import com.example.tellwin.mine.act.OrderDetailActivity;
import com.example.tellwin.mine.bean.OrderDetailBean;
import com.example.tellwin.question.act.AnswerActivity;
import com.example.tellwin.question.act.WriteBroadActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CallTest extends AppTest {
    /**
     * Controller of the CallService built by startCallService; null when none is running, so
     * leaveNothingBehind and the logout test never destroy it twice.
     */
    private ServiceController<CallService> service;

    /**
     * Controllers of every screen opened through next(), searched by closed(). JUnit makes a new
     * instance for each test method, so this list starts empty in every test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    @After
    public void leaveNothingBehind() {
        // Destroying the service runs its onDestroy before the rest of the state is reset below.
        if (service != null) service.destroy();
        service = null;
        // What an earlier test leaves in this process: screens still on the stack and
        // subscribed, and a call still going.
        for (Activity a : new ArrayList<>(MainApplication.getActivityList())) {
            // The loop walks a copy, so removing subscribers cannot disturb the list being
            // iterated; screens that never registered are passed over.
            if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
        }
        MainApplication.getActivityList().clear();
        // Ends any call still open in the shared calling instance, so the next test's invite does
        // not meet a call left over from this one.
        TRTCCallingImpl.sharedInstance(app).hangup();
        // Brings the IM SDK back after tests that uninitialise it or log out, so the next
        // CallService can log in.
        V2TIMManager.getInstance().initSDK(app, 1400458092);
    }

    /** As follow(), keeping the screen's controller so that closed() can end it as Android does. */
    private <T extends Activity> T next(Class<T> type) {
        // A one-element array lets the lambda hand the started intent out to this method.
        Intent[] next = new Intent[1];
        // Unlike follow(), this takes whatever intent was started next, including one without a
        // component; the assert below then checks its class.
        waitFor("an activity to start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // setup() runs the screen through create, start and resume; the controller is kept so
        // closed() can drive the rest of its lifecycle.
        ActivityController<T> screen = Robolectric.buildActivity(type, next[0]).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Waits for the screen to finish itself, then destroys it as Android does. */
    private void closed(Activity activity) {
        // finish() only marks the screen as finishing; Robolectric does not tear it down on its
        // own.
        waitFor("the screen to close", activity::isFinishing);
        // Pausing, stopping and destroying runs the screen's own teardown. A screen not opened
        // through next() is only waited for here, never destroyed.
        for (ActivityController<?> screen : screens) if (screen.get() == activity) screen.pause().stop().destroy();
    }

    @Test
    public void callServiceRunsInForegroundLogsInAndStopsOnLogout() {
        MainActivity main = signUp(newPhone(), 1);
        String me = AppHelper.getInstance().getUserId();
        // With the SDK uninitialised, CallService's first IM login attempt fails.
        V2TIMManager.getInstance().unInitSDK(); // the IM SDK not ready yet: the first login fails
        CallService running = startCallService();
        // CallService puts itself in the foreground with notification id 1001.
        assertEquals(1001, shadowOf(running).getLastForegroundNotificationId());
        assertNotNull(shadowOf(running).getLastForegroundNotification());
        waitFor("the failed login", () -> toast() != null && toast().startsWith("腾讯云登录失败"));
        V2TIMManager.getInstance().initSDK(app, 1400458092);
        // The service tries again once the SDK is back, and the login then succeeds with this
        // user's id.
        waitFor("IM login on the next try", () -> me.equals(V2TIMManager.getInstance().getLoginUser()));

        // Tab 2 is the screen that holds mine_logout_iv.
        tab(main, 2);
        click(main, R.id.mine_logout_iv);
        // Logging out asks Android to stop CallService; Robolectric records the intent but does
        // not destroy the service.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(CallService.class.getName(), stopped.getComponent().getClassName());
        // Destroying the service by hand runs its teardown, which the next assertion expects to
        // end the IM login. Nulling the field keeps leaveNothingBehind from destroying it again.
        service.destroy();
        service = null;
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void answererCallsStudentFromOrderKeepsPendingFlagAndCancels() {
        // studentWithOrder returns {userId, token, orderId}.
        String[] student = studentWithOrder();
        String studentId = student[0], orderId = student[2];
        // The inbox is hooked up before the call, so the invite is recorded.
        List<String> peerGot = peerInbox(studentId);
        callFromOrder(orderId);
        AnswerActivity call = next(AnswerActivity.class);
        // The name is the nickName that studentWithOrder wrote onto the server's user.
        waitFor("the student's name", () -> "小明".equals(((TextView) call.findViewById(R.id.teacher_name_tv)).getText().toString()));
        waitFor("the invitation", () -> signal(peerGot, "invite"));
        // A flag of "1" on the callee marks a call pending for him.
        waitFor("the pending flag", () -> "1".equals(imFlag(studentId)));
        // The flag is deleted from outside; the next wait checks that the calling side sets it
        // again while the call rings.
        api(null, "DELETE", "im/" + studentId, null);
        waitFor("the flag kept alive", () -> "1".equals(imFlag(studentId)));

        // Cancelling sends cancel to the student, finishes the call screen and gives the order
        // back.
        click(call, R.id.calling_cancel_btn);
        closed(call);
        waitFor("the cancel to reach the student", () -> signal(peerGot, "cancel"));
        // A returned order has no answerUserId and orderStatus "0".
        assertNull(orderOf(student).get("answerUserId"));
        assertEquals("0", orderOf(student).get("orderStatus").getAsString());
        waitFor("the pending flag dropped", () -> imFlag(studentId) == null);
    }

    @Test
    public void incomingCallRingsOnlyWhileCallerHoldsFlagAndClosesWhenHeGivesUp() {
        String me = studentOnline();
        List<String> callerGot = peerInbox("t1");
        // No im flag is set yet, so this invite must not open a call screen.
        signalFrom("t1", me, "invite", "c0", 4100);
        // Countdown(25) turns true on its 25th check, so the main looper moves on 25 × 20 ms = 500
        // ms, with 24 real sleeps of 20 ms in between.
        waitFor("a second to pass", new Countdown(25));
        assertNull("no pending flag: no call screen", shadowOf(app).getNextStartedActivity());
        // Cancels the ignored invite, so it is not left open when the next one arrives.
        signalFrom("t1", me, "cancel", "c0", 4100);

        // Setting the flag makes the next invite ring.
        api(null, "POST", "im/1/" + me, null);
        signalFrom("t1", me, "invite", "c1", 4101);
        AnswerActivity call = next(AnswerActivity.class);
        // video_ll shows while the call is ringing; tests wait for it to turn GONE as the sign
        // that the call connected.
        assertEquals(View.VISIBLE, call.findViewById(R.id.video_ll).getVisibility());
        waitFor("the caller's name", () -> "王老师".equals(((TextView) call.findViewById(R.id.teacher_name_tv)).getText().toString()));

        // Dropping the caller's flag while the phone rings closes the call screen with a toast and
        // sends reject back.
        api(null, "DELETE", "im/" + me, null);
        closed(call);
        assertEquals("已断开连接", toast());
        waitFor("the caller told", () -> signal(callerGot, "reject"));

        api(null, "POST", "im/1/" + me, null);
        signalFrom("t1", me, "invite", "c2", 4102);
        AnswerActivity again = next(AnswerActivity.class);
        signalFrom("t1", me, "reject", "c2", 4102); // what a caller's screen that has no order sends when it gives up
        closed(again);
    }

    @Test
    public void answererPausingAConnectedIncomingCallTellsTheCaller() {
        // Only the student's id is needed; this phone signs in as the answerer.
        String student = studentWithOrder()[0];
        List<String> studentGot = peerInbox(student);
        // Logs this phone in with the fixed answerer number instead of the student.
        loginAs("13900000002");
        startCallService();
        String me = AppHelper.getInstance().getUserId();
        waitFor("IM login", () -> me.equals(V2TIMManager.getInstance().getLoginUser()));
        while (shadowOf(app).getNextStartedActivity() != null) ; // what MainActivity opened before
        api(null, "POST", "im/1/" + me, null);
        signalFrom(student, me, "invite", "c3", 4103);
        AnswerActivity call = next(AnswerActivity.class);
        // Answering sends accept. The student's phone then enters the same room (4103) below,
        // which completes the connection.
        click(call, R.id.answer_tv);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = student;
        params.roomId = 4103;
        new TRTCCloud().enterRoom(params);
        waitFor("the call to connect", () -> call.findViewById(R.id.video_ll).getVisibility() == View.GONE);
        // The last screen opened by next() is the call; pausing it, as leaving the app does,
        // should send the student an IM message of type 2001.
        screens.get(screens.size() - 1).pause();
        waitFor("the caller told", () -> has(studentGot, "\"type\":2001"));
    }

    @Test
    public void connectedStudentPicksWhiteboardAndOpensClassroom() {
        // t1's inbox is hooked up first, so the 1001 sent after the student picks the whiteboard
        // is recorded.
        List<String> teacherGot = peerInbox("t1");
        WriteBroadActivity board = connectAsStudent();
        // "3" is the answerType the student's app stores for the whiteboard choice.
        assertEquals("3", orderOf(mine).get("answerType").getAsString());
        assertEquals(classId, board.getIntent().getIntExtra("ClassId", 0));
        // One message must carry type 1001, the classroom id and this order's id together.
        assertTrue(has(teacherGot, "\"type\":1001", "\"classId\":" + classId, mine[2]));
        // The classroom counts as open once the board controller's room and the TRTC room both use
        // classId and this student is in the TRTC room.
        waitFor("the board and voice of the classroom", () -> MainApplication.getTICManager().getBoardController().getRoomId() == classId
                && TRTCCloud.getRoomUsers(classId).contains(mine[0]));
        boolean[] joined = new boolean[1];
        // The teacher's phone joining the group named by classId shows that the student's app made
        // that group.
        V2TIMManager.peer("t1").joinGroup(String.valueOf(classId), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                joined[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        waitFor("the teacher's phone to join the classroom", () -> joined[0]);
    }

    @Test
    public void answererSendsOrderOnConnectAndFollowsStudentIntoClassroom() {
        String[] student = studentWithOrder();
        List<String> studentGot = peerInbox(student[0]);
        callFromOrder(student[2]);
        String me = AppHelper.getInstance().getUserId();
        AnswerActivity call = next(AnswerActivity.class);
        waitFor("the invitation", () -> signal(studentGot, "invite"));
        // Reading callId and roomId from the recorded invite lets the student's reply match the
        // call exactly.
        waitFor("the pending flag", () -> "1".equals(imFlag(student[0]))); // the student's phone rings
        JsonObject invite = message(studentGot, "\"invite\"");
        int room = invite.get("roomId").getAsInt();
        // Accept from the student, carrying the room the answerer chose.
        signalFrom(student[0], me, "accept", invite.get("callId").getAsString(), room);
        // The student's phone entering the room completes the connection on the answerer's side.
        TRTCCloud studentPhone = new TRTCCloud();
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = student[0];
        params.roomId = room;
        studentPhone.enterRoom(params);
        // Once connected, the answerer's app sends the student type 1002 carrying the order id and
        // a classroom id.
        waitFor("the order sent to the student", () -> has(studentGot, "\"type\":1002", student[2]));
        int classRoom = message(studentGot, "\"type\":1002").get("classId").getAsInt();
        // The flag goes once the call has connected.
        waitFor("the pending flag dropped", () -> imFlag(student[0]) == null);

        // the student's phone picks the whiteboard, opens the classroom and says so (IM 1001)
        api(student[1], "POST", "order/answerType", json("orderId", student[2], "answerType", "3"));
        // The student's phone creates the classroom group and sends type 1001; the answerer's app
        // follows into the whiteboard.
        V2TIMManager.peer(student[0]).createGroup(String.valueOf(classRoom), null);
        V2TIMManager.deliverFromPeer(student[0], me, "{\"type\":1001,\"orderId\":\"" + student[2] + "\",\"classId\":" + classRoom + "}");
        WriteBroadActivity wb = next(WriteBroadActivity.class);
        // The call screen finishes once the whiteboard opens.
        closed(call);
        // This screen gets the order as an OrderDetailBean extra, whereas OrderDetailActivity gets
        // just the id string.
        assertEquals(student[2], ((OrderDetailBean) wb.getIntent().getSerializableExtra("order")).getOrderId());
        waitFor("the classroom's board and voice", () -> MainApplication.getTICManager().getBoardController().getRoomId() == classRoom
                && TRTCCloud.getRoomUsers(classRoom).contains(me));
    }

    @Test
    public void whiteboardToolsActOnBoardAndFinishingReportsMinutesAndLeaves() {
        List<String> teacherGot = peerInbox("t1");
        WriteBroadActivity wb = connectAsStudent();
        TEduBoardController b = MainApplication.getTICManager().getBoardController();
        TRTCCloud trtc = MainApplication.getTICManager().getTRTCClound();
        // Waits until the board's render view is placed inside broad_fl.
        waitFor("the board in the screen", () -> ((ViewGroup) wb.findViewById(R.id.broad_fl)).indexOfChild(b.getBoardRenderView()) >= 0);
        // The classroom opens with local audio started and unmuted, and with remote audio playing.
        assertTrue(trtc.isLocalAudioStarted() && !trtc.isLocalAudioMuted() && !trtc.isAllRemoteAudioMuted());

        // Each tool button acts straight on the TRTCCloud or board controller that the TIC manager
        // holds, and the next line reads the result back.
        click(wb, R.id.microphone_iv);
        assertTrue(trtc.isLocalAudioMuted());
        click(wb, R.id.loudspeaker_iv);
        assertEquals(1, trtc.getAudioRoute());
        boolean draw = b.isDrawEnable();
        click(wb, R.id.graffiti_iv);
        assertEquals(!draw, b.isDrawEnable());
        // pick opens the tool's popup list and taps the entry at position 1; the board's
        // background colour follows.
        pick(wb, R.id.back_color_iv, 1);
        assertEquals(0xFFFF0000, b.getBackgroundColor());
        click(wb, R.id.broad_back_iv);
        assertEquals(0xFFFFFFFF, b.getBackgroundColor());
        // Storage permissions are granted first, so the album choice goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(wb, R.id.back_photo_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_album_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click only after this
        // The album picker is started for a result with request code 10002.
        ShadowActivity.IntentForResult gallery = shadowOf(wb).getNextStartedActivityForResult();
        assertEquals(10002, gallery.requestCode);
        String photo = new File(app.getCacheDir(), "question.jpg").getPath();
        // Returns a file URI; the screen passes the file's path to the board as its background
        // image.
        shadowOf(wb).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo))));
        assertEquals(photo, b.getBackgroundImage());
        pick(wb, R.id.select_tool_iv, 2);
        assertEquals(2, b.getToolType());
        pick(wb, R.id.paint_color_iv, 2);
        assertEquals(0xFFFFA500, b.getBrushColor().toInt());
        pick(wb, R.id.text_style_iv, 1);
        assertEquals(1, b.getTextStyle());
        pick(wb, R.id.text_color_iv, 1);
        assertEquals(0xFFFF0000, b.getTextColor().toInt());
        // slide sets the popup's SeekBar and confirms; the board then gets that exact value as
        // brush width.
        slide(wb, R.id.paint_width_iv, 40);
        assertEquals(40, b.getBrushThin());
        slide(wb, R.id.text_size_iv, 300);
        assertEquals(300, b.getTextSize());
        // A second board is added, the screen pages back and forth between them, and reset leaves
        // one board again.
        click(wb, R.id.add_broad_iv);
        assertEquals(2, b.getBoardList().size());
        click(wb, R.id.previous_page_iv);
        assertEquals(b.getBoardList().get(0), b.getCurrentBoard());
        click(wb, R.id.next_page_iv);
        assertEquals(b.getBoardList().get(1), b.getCurrentBoard());
        click(wb, R.id.reset_iv);
        assertEquals(1, b.getBoardList().size());

        // Finishing takes two steps: commit_btn opens a dialog and confrim_btn confirms it.
        click(wb, R.id.commit_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.confrim_btn).performClick();
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        assertEquals(mine[2], detail.getIntent().getStringExtra("order"));
        closed(wb);
        // orderStatus "1" marks the order done. The few seconds of this test are reported as an
        // answerDuration of "1".
        assertEquals("1", orderOf(mine).get("orderStatus").getAsString());
        assertEquals("1", orderOf(mine).get("answerDuration").getAsString());
        // The teacher gets type 1003 for this order.
        assertTrue(has(teacherGot, "\"type\":1003", mine[2]));
        // A room id of 0 shows the screen has left the TRTC room.
        assertEquals(0, trtc.getRoomId());
    }

    @Test
    public void finishingWhenTheNoticeCannotBeSentStillLeavesAndEndsTheBoardsThread() {
        // Counts the board's timer threads before the classroom opens, so any left by earlier
        // tests in this JVM are not counted against this one.
        long threads = boardThreads();
        WriteBroadActivity wb = connectAsStudent();
        V2TIMManager.getInstance().logout(null); // IM dropped: the completion notice fails
        click(wb, R.id.commit_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.confrim_btn).performClick();
        closed(wb);
        assertEquals("1", orderOf(mine).get("orderStatus").getAsString());
        // Leaving must end the timer thread that the classroom started, even when the notice was
        // not sent.
        waitFor("the board's thread to end", () -> boardThreads() == threads);
    }

    private static long boardThreads() {
        // Counts live threads named exactly "time-count-thread_1" across the JVM.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("time-count-thread_1")).count();
    }

    @Test
    public void peerFinishingShowsFiveSecondDialogThenLeaves() {
        WriteBroadActivity wb = connectAsStudent();
        // Type 1003 from the teacher means he finished this order.
        V2TIMManager.deliverFromPeer("t1", mine[0], "{\"type\":1003,\"orderId\":\"" + mine[2] + "\",\"classId\":" + classId + "}");
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content_tv);
        // The dialog counts down once a second; seeing 3 shows the countdown is running before the
        // screen leaves by itself.
        waitFor("the countdown", () -> content.getText().toString().equals(wb.getString(R.string.whether_other_answer_complete, 3)));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        assertEquals(mine[2], detail.getIntent().getStringExtra("order"));
        closed(wb);
        // Leaving also takes the phone out of the TRTC room.
        assertEquals(0, MainApplication.getTICManager().getTRTCClound().getRoomId());
    }

    @Test
    public void heartbeatUnansweredTellsPeerDroppedAndLeaves() {
        List<String> teacherGot = peerInbox("t1");
        WriteBroadActivity wb = connectAsStudent();
        // A 2001 from the teacher should get a 2003 back; with no further reply, the student's
        // screen shows the dropped dialog.
        V2TIMManager.deliverFromPeer("t1", mine[0], "{\"type\":2001}");
        waitFor("the question whether he is there", () -> has(teacherGot, "\"type\":2003"));
        waitFor("the dropped dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString().startsWith("对方已断开连接"));
        follow(OrderDetailActivity.class);
        closed(wb);
        // An order left this way stays at orderStatus "0".
        assertEquals("0", orderOf(mine).get("orderStatus").getAsString());
    }

    /** Opens a tool's list and taps the entry at this position. */
    private static void pick(Activity activity, int tool, int position) {
        click(activity, tool);
        // The list comes from the latest popup window, which is the one the tool button just
        // opened.
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_rv);
        // RecyclerView creates view holders only during layout, and the popup is never laid out
        // here. Measuring and laying out at a fixed 300 × 2000 keeps
        // findViewHolderForAdapterPosition from returning null.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_tv).performClick();
    }

    /** Opens a tool's slider, moves it to this value and confirms. */
    private static void slide(Activity activity, int tool, int value) {
        click(activity, tool);
        // The slider popup is read the same way, through the latest popup window.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((SeekBar) content.findViewById(R.id.seek_bar)).setProgress(value);
        content.findViewById(R.id.confrim_btn).performClick();
    }

    /**
     * Phone of the student that studentOnline signed up; connectAsStudent uses it to find his
     * server record.
     */
    private String myPhone;
    /**
     * {userId, token, orderId} of the student on this phone, as set by connectAsStudent.
     */
    private String[] mine;
    /**
     * Classroom id that connectAsStudent sent in its 1002 message.
     */
    private int classId;

    /**
     * A student on this phone with an order, called by its teacher t1 (played here): accepts, gets
     * the order (IM 1002) and opens the whiteboard that follows.
     */
    private WriteBroadActivity connectAsStudent() {
        String me = studentOnline();
        // Membership is written straight onto the server's user record, with no purchase flow.
        server.userByMobile(myPhone).addProperty("memberExpireDate", "2999-01-01 00:00:00");
        String token = AppHelper.getInstance().getUser().getToken();
        api(token, "POST", "order/addOrder", json("askTitle", "鸡兔同笼", "describe", "怎么算", "gradeId", "1", "subjectId", "2"));
        // A new user has just this one order, so entry 0 is it.
        String orderId = api(token, "GET", "order/orderList", null).getAsJsonArray("orderList").get(0).getAsJsonObject().get("orderId").getAsString();
        mine = new String[]{me, token, orderId};
        List<String> teacherGot = peerInbox("t1");
        // Both ids come from the clock: at a millisecond count ending in 23456, room is 4000 + 456
        // = 4456 and classId is 20000 + 3456 = 23456.
        int room = 4000 + (int) (System.currentTimeMillis() % 1000);
        classId = 20000 + (int) (System.currentTimeMillis() % 10000);

        // Without the flag the invite would not ring.
        api(null, "POST", "im/1/" + me, null);
        signalFrom("t1", me, "invite", "c" + room, room);
        AnswerActivity call = next(AnswerActivity.class);
        click(call, R.id.answer_tv);
        waitFor("the accept", () -> signal(teacherGot, "accept"));
        // t1's own TRTCCloud entering the room completes the call on the student's side.
        TRTCCloud teacherPhone = new TRTCCloud();
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = "t1";
        params.roomId = room;
        teacherPhone.enterRoom(params);
        waitFor("the call to connect", () -> call.findViewById(R.id.video_ll).getVisibility() == View.GONE);

        // The 1002 the answerer's app sends on connect, here carrying the full order as the server
        // reports it.
        JsonObject handShake = new JsonObject();
        handShake.addProperty("type", 1002);
        handShake.addProperty("orderId", orderId);
        handShake.addProperty("classId", classId);
        handShake.add("orderDetailBean", orderOf(mine));
        V2TIMManager.deliverFromPeer("t1", me, handShake.toString());
        WriteBroadActivity board = next(WriteBroadActivity.class);
        // The call screen finishes once the whiteboard opens.
        closed(call);
        return board;
    }

    private static JsonObject message(List<String> got, String part) {
        // Returns the first recorded message containing the text, parsed as JSON, or null when
        // none does.
        for (String m : got) if (m.contains(part)) return JsonParser.parseString(m).getAsJsonObject();
        return null;
    }

    /**
     * True when one single message holds every given part; called with no parts, it is true
     * whenever any message has been recorded.
     */
    private static boolean has(List<String> got, String... parts) {
        for (String m : got) {
            boolean all = true;
            for (String p : parts) all &= m.contains(p);
            if (all) return true;
        }
        return false;
    }

    /** Signs a new student up on this phone with the call service running and logged in; returns his id. */
    private String studentOnline() {
        myPhone = newPhone();
        // identity 1 signs up as a student.
        signUp(myPhone, 1);
        String me = AppHelper.getInstance().getUserId();
        startCallService();
        // The login counts once the IM SDK reports this user's id as logged in.
        waitFor("IM login", () -> me.equals(V2TIMManager.getInstance().getLoginUser()));
        while (shadowOf(app).getNextStartedActivity() != null) ; // what MainActivity opened before
        return me;
    }

    /** The call signalling the peer's TRTCCalling sends. */
    private static void signalFrom(String peer, String to, String cmd, String callId, int roomId) {
        // Custom-message JSON with cmd, callId, roomId and callType 1, sent from the peer to the
        // given user.
        V2TIMManager.deliverCustomFromPeer(peer, to, ("{\"cmd\":\"" + cmd + "\",\"callId\":\"" + callId + "\",\"roomId\":"
                + roomId + ",\"callType\":1}").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A BooleanSupplier that turns true after a set number of checks, so waitFor can be used to
     * let time pass.
     */
    private static class Countdown implements java.util.function.BooleanSupplier {
        int left;

        Countdown(int n) {
            left = n;
        }

        @Override
        public boolean getAsBoolean() {
            // Pre-decrement: Countdown(3) answers false, false, then true, and true on every later
            // call.
            return --left <= 0;
        }
    }

    /** The answerer calls a student's order and the student's phone answers the invitation with this signal; the call screen closes. */
    private String[] callAnsweredWith(String reply) {
        // Sets up a student with an order and has this phone call it, recording what reaches the
        // student's phone.
        String[] student = studentWithOrder();
        List<String> peerGot = peerInbox(student[0]);
        callFromOrder(student[2]);
        AnswerActivity call = next(AnswerActivity.class);
        waitFor("the invitation", () -> signal(peerGot, "invite"));
        String callId = message(peerGot, "\"invite\"").get("callId").getAsString();
        // The reply goes back with the invite's callId; room 0 is sent, since the reply carries no
        // room of its own.
        signalFrom(student[0], AppHelper.getInstance().getUserId(), reply, callId, 0);
        closed(call);
        return student;
    }

    @Test
    public void studentRejectingGivesTheOrderBack() {
        String[] student = callAnsweredWith("reject");
        assertNull(orderOf(student).get("answerUserId"));
    }

    @Test
    public void busyStudentClosesTheCallWithToastAndGivesTheOrderBack() {
        String[] student = callAnsweredWith("busy");
        assertEquals("对方处于通话中，稍后再拨打", toast());
        // Polled, because the order is given back asynchronously after the screen closes.
        waitFor("the order given back", () -> !orderOf(student).has("answerUserId"));
    }

    @Test
    public void unansweredCallGivesUpAfterTimeoutAndGivesTheOrderBack() {
        String[] student = studentWithOrder();
        List<String> peerGot = peerInbox(student[0]);
        callFromOrder(student[2]);
        AnswerActivity call = next(AnswerActivity.class);
        waitFor("the invitation", () -> signal(peerGot, "invite"));
        // Moves the main looper's clock 31 seconds in one step, past the unanswered-call timeout,
        // without waiting that long in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        closed(call);
        assertEquals("无人应答！", toast());
        // The timeout is also sent to the student's phone as a signal.
        assertTrue(signal(peerGot, "timeout"));
        waitFor("the order given back", () -> !orderOf(student).has("answerUserId"));
    }

    /** Teacher t2 on this phone takes the order from its detail screen ("answer now"). */
    private void callFromOrder(String orderId) {
        loginAs("13900000002");
        startCallService();
        // Camera and microphone are granted first, so taking the order starts the call without a
        // permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("order", orderId));
        // commit_btn shows only once the order details have loaded.
        waitFor("the order", () -> detail.findViewById(R.id.commit_btn).getVisibility() == View.VISIBLE);
        while (shadowOf(app).getNextStartedActivity() != null) ; // what MainActivity opened before
        click(detail, R.id.commit_btn);
    }

    /** Registers a student through the server as his phone's app does, makes him a member and adds an order; returns id, token, orderId. */
    private String[] studentWithOrder() {
        String phone = newPhone();
        JsonObject bean = registerOnServer(phone);
        JsonObject user = server.userByMobile(phone);
        user.addProperty("nickName", "小明");
        user.addProperty("memberExpireDate", "2999-01-01 00:00:00");
        String token = bean.get("token").getAsString();
        api(token, "POST", "order/addOrder", json("askTitle", "鸡兔同笼", "describe", "怎么算", "gradeId", "1", "subjectId", "2"));
        // orderList and the other API replies are read from each reply's data object.
        JsonObject list = api(token, "GET", "order/orderList", null);
        String orderId = list.getAsJsonArray("orderList").get(0).getAsJsonObject().get("orderId").getAsString();
        return new String[]{bean.get("userId").getAsString(), token, orderId};
    }

    private static JsonObject orderOf(String[] student) {
        // Order details are read with the student's own token.
        return api(student[1], "GET", "order/orderDetails?orderId=" + student[2], null).getAsJsonObject("orderDetails");
    }

    private static String imFlag(String userId) {
        // The im reply's data object holds the flag in its own data field; a missing or JSON null
        // field both give null, so callers compare with "1" or null.
        JsonElement flag = api(null, "GET", "im/" + userId, null).get("data");
        return flag == null || flag.isJsonNull() ? null : flag.getAsString();
    }

    /** Logs this phone in through the login screen with an SMS code. */
    private MainActivity loginAs(String phone) {
        // is_login true opens the login form; its SMS code is sent as type "2", while registering
        // uses "1".
        Activity login = open(LoginRegisterActivity.class, new Intent(app, LoginRegisterActivity.class).putExtra("is_login", true));
        if (!AppHelper.getInstance().isAgree()) click(login, R.id.access_btn);
        type(login, R.id.phone_et, phone);
        click(login, R.id.get_verification_code_tv);
        waitFor("the SMS code", () -> server.smsCode(phone, "2") != null);
        type(login, R.id.verification_code_et, server.smsCode(phone, "2"));
        click(login, R.id.commit_btn);
        // A successful login lands on MainActivity.
        return follow(MainActivity.class);
    }

    /** What the peer's phone receives over IM (text and custom messages). */
    private static List<String> peerInbox(String peerId) {
        // The IM listener adds to this list while the test thread reads it in waitFor, so a
        // copy-on-write list lets has, signal and message iterate safely as messages arrive.
        List<String> got = new CopyOnWriteArrayList<>();
        V2TIMManager.peer(peerId).addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                got.add(text);
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                // Custom messages, which carry the call signalling, are decoded as UTF-8 text like
                // the text messages.
                got.add(new String(customData, StandardCharsets.UTF_8));
            }
        });
        return got;
    }

    private static boolean signal(List<String> got, String cmd) {
        // Matches "cmd":"x" as a substring; message fields in another order or with spaces would
        // not match.
        for (String m : got) if (m.contains("\"cmd\":\"" + cmd + "\"")) return true;
        return false;
    }

    private static String json(String... pairs) {
        JsonObject o = new JsonObject();
        // Pairs are read two at a time as name and string value: json("a", "1", "b", "2") gives
        // {"a":"1","b":"2"}; an odd count throws on the missing value.
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o.toString();
    }

    /** Creates the service MainActivity asked to start, as Android would. */
    private CallService startCallService() {
        // MainActivity only asks for the service; Robolectric records the request, and this method
        // builds the service from that intent.
        Intent[] started = new Intent[1];
        waitFor("CallService to start", () -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        // The next service started must be CallService.
        assertEquals(CallService.class.getName(), started[0].getComponent().getClassName());
        // The SDK stand-ins log in at once, and their callback reads the user info that the main
        // screen fetches; a real login takes its network round trip.
        waitFor("the user info", () -> AppHelper.getInstance().getUserInfo() != null);
        service = Robolectric.buildService(CallService.class, started[0]); // ended after the test even if create throws
        // create() then onStartCommand with flags 0 and start id 1, as the first start of a
        // service gets.
        service.create().startCommand(0, 1);
        return service.get();
    }
}
