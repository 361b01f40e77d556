/*
 * Robolectric tests for asking a question, the order lists, order details and the answerer's home,
 * run against the test server. Users are made through the UI with signUp, member or answerer, or
 * straight on the server through api(). Orders are moved through their states with server calls
 * such as order/meetOrder, order/answerSuccess, order/orderCancel and order/orderEvaluate, so each
 * screen can be checked at a known state. Screens are polled with waitFor because replies come on
 * other threads. drain() empties the queue of started activities so that follow() and the intent
 * checks see only the screen the action opened. List screens are built with an ActivityController
 * and destroyed at the end so they stop taking OrderListEvent.
 */
package com.example.tellwin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.tellwin.event.OrderListEvent;
import com.example.tellwin.event.ShareEvent;
import com.example.tellwin.home.act.TeacherDetailActivity;
import com.example.tellwin.view.ShareDialog;
import com.example.tellwin.view.TalkDialog;

import com.example.tellwin.mine.act.OrderDetailActivity;
import com.example.tellwin.question.act.AnswerActivity;
import com.example.tellwin.mine.act.OrderListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTest {

    @Before
    public void grant() {
        // Storage, camera and audio permissions are granted before every test, so photo picking
        // and voice recording run without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void studentAsksWithGradeSubjectPhotoAndVoiceAndLandsOnOrderList() throws Exception {
        String phone = newPhone();
        // member returns a main screen for a student whose membership allows adding orders. Tab 1
        // is that student's asking tab.
        MainActivity main = member(phone);
        tab(main, 1);
        // pick returns false until its wheel has data, so waitFor repeats it. With &&, the subject
        // wheel is opened only after the grade was picked.
        waitFor("grades and subjects", () -> pick(main, R.id.class_tv) && pick(main, R.id.course_tv));
        type(main, R.id.question_title_et, "三角形内角和");
        click(main, R.id.upload_pic_ll);
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_album_btn).performClick();
        // The album choice starts a pick for a result, answered here with a file URI to the JPEG
        // that photo() writes.
        ShadowActivity.IntentForResult pickIntent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pickIntent.intent.getAction());
        shadowOf(main).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        View voice = main.findViewById(R.id.voice_describe_ll);
        // A press on the voice area starts recording. It is held for more than 1.5 s of uptime and
        // then released, which adds one voice row.
        voice.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        long[] pressed = {SystemClock.uptimeMillis()};
        waitFor("the recording", () -> SystemClock.uptimeMillis() - pressed[0] > 1500);
        voice.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        waitFor("the voice row", () -> ((RecyclerView) main.findViewById(R.id.voice_rv)).getAdapter().getItemCount() == 1);
        assertTrue(main.findViewById(R.id.quesiton_commit_tv).isEnabled());
        // drain drops the screens the main screen started on its own, so the next started intent
        // is the order list.
        drain();

        click(main, R.id.quesiton_commit_tv);
        Intent[] next = {null}; // not opened: a list left open would take the next tests' OrderListEvents
        waitFor("the order list", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(OrderListActivity.class.getName(), next[0].getComponent().getClassName());
        // The order is checked on the server: it is first on page 1, and its details list the
        // photo (fileType 1) before the voice (fileType 2).
        JsonObject order = api(AppHelper.getInstance().getToken(), "GET", "order/orderList?page=1&pageSize=10", null).getAsJsonArray("orderList").get(0).getAsJsonObject();
        JsonArray files = api(AppHelper.getInstance().getToken(), "GET", "order/orderDetails?orderId=" + order.get("orderId").getAsString(), null)
                .getAsJsonObject("orderDetails").getAsJsonArray("orderFileList");
        assertEquals("三角形内角和", order.get("askTitle").getAsString());
        assertEquals(2, files.size());
        assertEquals("1", files.get(0).getAsJsonObject().get("fileType").getAsString());
        assertEquals("2", files.get(1).getAsJsonObject().get("fileType").getAsString());
    }

    @Test
    public void answererHomeShowsStatisticsPagesRefreshesEveryTwoMinutesAndOpensAnOrder() throws Exception {
        // asker gives a member student's token. Eleven orders make a first page of ten plus one
        // row on page two.
        String student = asker();
        for (int i = 0; i < 11; i++) ask(student, "旧题" + i);
        // After answerer() the answerer is the signed-in user, and tab 1 shows its question list
        // and order count.
        MainActivity main = answerer();
        tab(main, 1);
        RecyclerView list = main.findViewById(R.id.question_rv);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("0", ((TextView) main.findViewById(R.id.order_count_tv)).getText().toString());
        boolean[] failed = {false};
        // Only the page 2 request fails. Scrolling back to the top and down again must ask for
        // page 2 once more, and then the list grows past ten.
        failOnce("order/answerList", "page=2&", failed);
        list.smoothScrollToPosition(9);
        waitFor("the next page to fail", () -> failed[0]);
        list.scrollToPosition(0);
        waitFor("the top row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.smoothScrollToPosition(9); // the failed page is asked for again
        waitFor("the next page", () -> list.getAdapter().getItemCount() > 10);

        ask(student, "新题");
        // Idling the main looper for two minutes runs the timed refresh. It reloads from page 1,
        // so the count drops back to ten with the new question on top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        waitFor("the timed refresh", () -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(0);
        waitFor("the top row", () -> list.findViewHolderForAdapterPosition(0) != null);
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) top.findViewById(R.id.question_ask_title_tv)).getText().toString().contains("新题"));
        // Tapping the row opens OrderDetailActivity, whose button for an answerer reads answer_now
        // once the order has loaded.
        top.findViewById(R.id.question_item_view).performClick();
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        waitFor("the order", () -> detail.findViewById(R.id.commit_btn).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.answer_now), ((TextView) detail.findViewById(R.id.commit_btn)).getText().toString());
    }

    @Test
    public void orderListShowsStatusTabsPagesPullsToRefreshAndReloadsOnEvent() throws Exception {
        String student = asker();
        for (int i = 0; i < 11; i++) ask(student, "列表题" + i);
        // The screen is built with a controller so it can be destroyed at the end; a list left
        // open would react to OrderListEvent in later tests.
        ActivityController<OrderListActivity> screen = Robolectric.buildActivity(OrderListActivity.class, new Intent(app, OrderListActivity.class)).setup();
        OrderListActivity list = screen.get();
        // rows() gives -1 until the page is bound, so the wait ends only at the real count.
        waitFor("the first page of all orders", () -> rows(list, 0) == 10);
        page(list, 0).smoothScrollToPosition(9);
        waitFor("the next page", () -> rows(list, 0) == 11);

        // Tab 1 lists cancelled orders. Each cancel is made on the server, and each must reach the
        // tab by a different route: first load, pull to refresh, then OrderListEvent.
        cancel(student, 0);
        ((ViewPager2) list.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor("the cancelled tab", () -> rows(list, 1) == 1);
        cancel(student, 1);
        pullToRefresh(list.getWindow().getDecorView());
        waitFor("the pulled refresh", () -> rows(list, 1) == 2);
        cancel(student, 2);
        EventBus.getDefault().post(new OrderListEvent());
        waitFor("the reload on OrderListEvent", () -> rows(list, 1) == 3);
        screen.destroy();
    }

    @Test
    public void reusedOrderRowsAndPagesShowTheirOwnOrder() throws Exception {
        String student = asker();
        for (int i = 0; i < 11; i++) ask(student, "复用题" + i);
        // The evaluated order is made last, so it is the newest and heads all orders.
        String evaluated = answered(student, "评价题");
        api(student, "POST", "order/orderEvaluate", "{\"orderId\":\"" + evaluated + "\",\"content\":\"好\",\"isSatisfied\":\"2\",\"score\":\"5\"}");
        ActivityController<OrderListActivity> screen = Robolectric.buildActivity(OrderListActivity.class, new Intent(app, OrderListActivity.class)).setup();
        OrderListActivity list = screen.get();
        // state reads the status text of the top row of all orders.
        waitFor("the evaluated order on top", () -> "已评价".equals(state(list)));
        ask(student, "新题");
        pullToRefresh(list.getWindow().getDecorView());
        // A newer order then heads the list, and the reused row must update both its status text
        // and its order button.
        waitFor("the new order on top", () -> "等待接单中".equals(state(list)));
        assertEquals(View.VISIBLE, page(list, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_btn).getVisibility());

        ViewPager2 pager = list.findViewById(R.id.viewpager);
        for (int i = 1; i <= 4; i++) { // the page that showed all orders shows the evaluated tab
            int to = i;
            // Without smooth scrolling, setCurrentItem jumps straight to the page so ViewPager2
            // binds it. A value of rows >= 0 means the page is bound.
            pager.setCurrentItem(to, false);
            waitFor("page " + to, () -> rows(list, to) >= 0);
        }
        // Only the one evaluated order belongs in tab 4.
        waitFor("the evaluated tab", () -> rows(list, 4) == 1);
        // drain waits a second so late page loads can finish before all orders are counted again.
        drain();
        pager.setCurrentItem(0, false);
        waitFor("all orders again", () -> rows(list, 0) >= 0);
        assertEquals(10, rows(list, 0)); // no page but its own asks for more of all orders
        screen.destroy();
    }

    @Test
    public void studentCancelsOrdersAgainAndEvaluatesAnAnsweredOrder() throws Exception {
        member(newPhone());
        // The token is read after member(), so it belongs to this student.
        String student = AppHelper.getInstance().getToken();
        ask(student, "取消题");
        // A waiting order offers cancel_order on its detail screen.
        OrderDetailActivity detail = detail(newest(student));
        assertEquals(app.getString(R.string.cancel_order), text(detail, R.id.commit_btn));
        click(detail, R.id.commit_btn);
        waitFor("the cancel", detail::isFinishing);
        // After cancelling, the screen finishes with result code 10008.
        assertEquals(10008, shadowOf(detail).getResultCode());
        OrderDetailActivity cancelled = detail(newest(student));
        // A cancelled order offers order_again. Pressing it makes a new order, and the same screen
        // switches back to cancel_order, with status 0 on the server.
        assertEquals(app.getString(R.string.order_again), text(cancelled, R.id.commit_btn));
        click(cancelled, R.id.commit_btn);
        waitFor("the new order", () -> app.getString(R.string.cancel_order).equals(text(cancelled, R.id.commit_btn)));
        assertEquals("0", status(student, newest(student)));

        // answered() has another user take and answer the order, so its detail shows the
        // evaluation area.
        String order = answered(student, "评价题");
        OrderDetailActivity paid = detail(order);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.evaluation_content_ll).getVisibility());
        // Choosing satisfaction, confirming the dialog opened from evaluation_ll and pressing the
        // right button submit the evaluation, which moves the order to status 3.
        paid.findViewById(R.id.satisfaction_rbtn).performClick();
        click(paid, R.id.evaluation_ll);
        ShadowDialog.getLatestDialog().findViewById(R.id.confrim_btn).performClick();
        click(paid, R.id.order_detail_right_btn);
        waitFor("the evaluation", () -> paid.findViewById(R.id.evaluationed_rl).getVisibility() == View.VISIBLE);
        assertEquals("3", status(student, order));
    }

    @Test
    public void evaluatingWithoutChoosingSatisfactionIsRefusedOnTheScreen() throws Exception {
        member(newPhone());
        String student = AppHelper.getInstance().getToken();
        String order = answered(student, "漏选题");
        OrderDetailActivity paid = detail(order);
        click(paid, R.id.evaluation_ll);
        ShadowDialog.getLatestDialog().findViewById(R.id.confrim_btn).performClick();
        // Without a satisfaction choice the screen shows a toast and submits nothing. The status
        // stays 1, the value answered() leaves.
        click(paid, R.id.order_detail_right_btn);
        assertEquals("请选择满意程度！", toast());
        assertEquals("1", status(student, order));
    }

    @Test
    public void studentOpensTheTeacherPhotoAndVoiceOfAnAnsweredOrder() throws Exception {
        member(newPhone());
        String student = AppHelper.getInstance().getToken();
        // The photo and a one-byte voice file are published on the test server, and their URLs go
        // into the order's files.
        String photo = server.publishFile("order.jpg", Files.readAllBytes(photo().toPath()));
        String voice = server.publishFile("order.amr", new byte[]{1});
        // The shadow media player needs media info for this data source, here 1000 ms long, before
        // it can prepare the voice.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
        String order = answered(student, "附件题", "[{\"fileType\":\"1\",\"fileUrl\":\"" + photo + "\",\"fileSize\":\"0\"},"
                + "{\"fileType\":\"2\",\"fileUrl\":\"" + voice + "\",\"fileSize\":\"3\"}]");
        OrderDetailActivity detail = detail(order);
        // The realName that answered() set on the answerer is shown as the teacher name.
        assertEquals("李老师", text(detail, R.id.teacher_name_tv));
        click(detail, R.id.teacher_rl);
        TeacherDetailActivity teacher = follow(TeacherDetailActivity.class);
        // The teacher profile counts the one answered order.
        waitFor("the teacher's profile", () -> "1".equals(text(teacher, R.id.answer_number_tv)));

        RecyclerView photos = detail.findViewById(R.id.pic_rv);
        waitFor("the photo", () -> photos.getChildCount() == 1);
        photos.getChildAt(0).findViewById(R.id.photo_iv).performClick();
        // Tapping the photo opens PhotoActivity with the photo URL first in photo_path.
        assertEquals(photo, follow(PhotoActivity.class).getIntent().getStringArrayListExtra("photo_path").get(0));
        RecyclerView voices = detail.findViewById(R.id.voice_rv);
        waitFor("the voice", () -> voices.getChildCount() == 1);
        // Tapping the voice opens a TalkDialog and starts the activity's private mediaPlayer, read
        // by reflection, on the voice URL.
        voices.getChildAt(0).findViewById(R.id.item_voice_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TalkDialog);
        Field field = OrderDetailActivity.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        ShadowMediaPlayer player = shadowOf((MediaPlayer) field.get(detail));
        waitFor("the voice to play", () -> player.getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(voice), player.getDataSource());
    }

    @Test
    public void sharingAnEvaluatedOrderSaysWeChatIsMissingAndRecordsTheOrderShare() throws Exception {
        String phone = newPhone();
        member(phone);
        String student = AppHelper.getInstance().getToken();
        String order = answered(student, "分享题");
        // The order is evaluated through api, so the left button of the detail becomes share.
        api(student, "POST", "order/orderEvaluate", "{\"orderId\":\"" + order + "\",\"content\":\"好\",\"isSatisfied\":\"2\",\"score\":\"5\"}");
        OrderDetailActivity detail = detail(order);
        assertEquals(app.getString(R.string.share), text(detail, R.id.order_detail_left_btn));
        click(detail, R.id.order_detail_left_btn);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        share.findViewById(R.id.wechat_tv).performClick();
        // With no WeChat installed, choosing WeChat gives the not-installed toast.
        assertEquals(app.getString(R.string.wx_not_install), toast());

        click(detail, R.id.order_detail_left_btn);
        EventBus.getDefault().post(new ShareEvent(true)); // as WXEntryActivity does for a share WeChat reports done
        // The share call credits one point, so integral 1 shows that my/share ran.
        waitFor("my/share", () -> server.userByMobile(phone).get("integral").getAsInt() == 1);
        JsonObject row = api(student, "GET", "my/shareList?page=1&pageSize=10", null).getAsJsonArray("shareList").get(0).getAsJsonObject();
        assertEquals("2", row.get("shareType").getAsString()); // the server's type for an order
        assertEquals(order, row.get("relationId").getAsString());
    }

    @Test
    public void answererAnalysesAnOrderThenStartsTheCall() throws Exception {
        String student = asker();
        ask(student, "讲解题");
        String order = newest(student);
        // The answerer signs in after the student has asked, so detail() opens the order as that
        // answerer.
        answerer();
        OrderDetailActivity detail = detail(order);
        assertEquals(app.getString(R.string.answer_now), text(detail, R.id.commit_btn));
        // order_analyze moves the order to status 7 and changes the button text to answer_.
        click(detail, R.id.order_analyze);
        waitFor("the analysis", () -> app.getString(R.string.answer_).equals(text(detail, R.id.commit_btn)));
        assertEquals("7", status(student, order));
        click(detail, R.id.commit_btn);
        Intent[] call = {null};
        // Every queued started intent is read in turn, since other screens may start too; only the
        // AnswerActivity one is kept.
        waitFor("the call screen", () -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && AnswerActivity.class.getName().equals(next.getComponent().getClassName())) call[0] = next;
            }
            return call[0] != null;
        });
        assertEquals("answer", call[0].getStringExtra("order_role"));
    }

    @Test
    public void askingWithoutMembershipLeadsToRecharge() {
        MainActivity main = signUp(newPhone(), 1);
        // drain runs before the tab click so that follow() sees the recharge screen and not
        // screens started by the main screen.
        drain();
        tab(main, 1);
        // A student without membership gets the recharge prompt on tab 1, and confirming it opens
        // RechargeActivity.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.recharge_tips), ((TextView) prompt.findViewById(R.id.title_tv)).getText().toString());
        prompt.findViewById(R.id.confrim_btn).performClick();
        follow(com.example.tellwin.mine.act.RechargeActivity.class);
    }

    @Test
    public void askingAgainSendsOnlyThatQuestionsFilesAfterACancelledPressOrFewerVoices() throws Exception {
        MainActivity main = member(newPhone());
        tab(main, 1);
        View voice = main.findViewById(R.id.voice_describe_ll);
        touch(voice, MotionEvent.ACTION_DOWN);
        // A press cancelled before recording starts must not leave the talk dialog open.
        touch(voice, MotionEvent.ACTION_CANCEL); // before the recording starts
        drain();
        assertFalse(ShadowDialog.getLatestDialog() instanceof TalkDialog);

        // Each question is asked with one photo and 2, then 1, then 0 voice clips. The new order's
        // file count must be 3, 2, then 1, so no file from an earlier question is sent again.
        fill(main, photo(), 2);
        assertEquals(3, commit(main).size());
        fill(main, photo(), 1);
        assertEquals(2, commit(main).size());
        fill(main, photo(), 0);
        assertEquals(1, commit(main).size());
    }

    /** Picks the first grade and subject, a title, this photo and this many voice clips. */
    private void fill(MainActivity main, File photo, int voices) {
        waitFor("grades and subjects", () -> pick(main, R.id.class_tv) && pick(main, R.id.course_tv));
        // The photo's file name serves as the question title.
        type(main, R.id.question_title_et, photo.getName());
        click(main, R.id.upload_pic_ll);
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_album_btn).performClick();
        // The album pick is answered at once with the photo's file URI.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        View voice = main.findViewById(R.id.voice_describe_ll);
        for (int i = 0; i < voices; i++) {
            touch(voice, MotionEvent.ACTION_DOWN);
            long[] pressed = {SystemClock.uptimeMillis()};
            // Each press is held over 1.5 s so it counts as a clip.
            waitFor("the recording", () -> SystemClock.uptimeMillis() - pressed[0] > 1500);
            touch(voice, MotionEvent.ACTION_UP);
        }
        // The voice list must show exactly this many rows, which also checks that rows from the
        // previous question were cleared.
        waitFor("the voice rows", () -> ((RecyclerView) main.findViewById(R.id.voice_rv)).getAdapter().getItemCount() == voices);
    }

    /** Commits the question, waits for the order list and returns the files the new order got. */
    private JsonArray commit(MainActivity main) throws Exception {
        // drain first, so the next started intent is the order list opened by the commit.
        drain();
        click(main, R.id.quesiton_commit_tv);
        Intent[] next = {null};
        waitFor("the order list", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(OrderListActivity.class.getName(), next[0].getComponent().getClassName());
        String token = AppHelper.getInstance().getToken();
        // newest(token) is the order just made, since it comes first on page 1.
        return api(token, "GET", "order/orderDetails?orderId=" + newest(token), null).getAsJsonObject("orderDetails").getAsJsonArray("orderFileList");
    }

    private static void touch(View view, int action) {
        // A touch at (1,1) stamped with the current uptime, both as down time and as event time.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    /** A new order of this student that an answerer (registered straight on the server) took and answered. */
    private String answered(String student, String title) throws Exception {
        // An empty JSON array gives an order without files.
        return answered(student, title, "[]");
    }

    /** As above, for an order with these files (the orderFile JSON array). */
    private String answered(String student, String title, String files) throws Exception {
        ask(student, title, files);
        String order = newest(student);
        String phone = newPhone();
        // The answerer is registered straight on the server and given a realName, so detail
        // screens show a teacher name.
        String answerer = registerOnServer(phone).get("token").getAsString();
        server.userByMobile(phone).addProperty("realName", "李老师");
        // meetOrder and then answerSuccess with a duration of 5 take the order to the state the
        // tests read as status 1.
        api(answerer, "POST", "order/meetOrder", "{\"orderId\":\"" + order + "\"}");
        api(answerer, "POST", "order/answerSuccess", "{\"orderId\":\"" + order + "\",\"answerDuration\":\"5\"}");
        return order;
    }

    private OrderDetailActivity detail(String order) {
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("order", order));
        // The number text is cut down to its final run of digits and lowercase letters, because
        // the greedy .* ends at the last other character. For example, ID: 9f3a gives 9f3a. The
        // wait ends when that equals the order id.
        waitFor("the order detail", () -> order.equals(((TextView) detail.findViewById(R.id.order_number_tv)).getText().toString().replaceAll(".*[^0-9a-z]", "")));
        return detail;
    }

    private String newest(String token) throws Exception {
        // Orders come newest first, so row 0 of page 1 is the most recent.
        return api(token, "GET", "order/orderList?page=1&pageSize=10", null).getAsJsonArray("orderList")
                .get(0).getAsJsonObject().get("orderId").getAsString();
    }

    private String status(String token, String order) throws Exception {
        return api(token, "GET", "order/orderDetails?orderId=" + order, null).getAsJsonObject("orderDetails").get("orderStatus").getAsString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Cancels the student's order at this place of the all-orders list (newest first) on the server. */
    private void cancel(String token, int index) throws Exception {
        // The status=0 query is the all-orders list, and index picks a row in it.
        String id = api(token, "GET", "order/orderList?status=0&page=1&pageSize=10", null).getAsJsonArray("orderList")
                .get(index).getAsJsonObject().get("orderId").getAsString();
        api(token, "POST", "order/orderCancel", "{\"orderId\":\"" + id + "\"}");
    }

    private static RecyclerView page(OrderListActivity list, int position) {
        // ViewPager2's first child is its internal RecyclerView. Each tab page is a holder in it,
        // with its own item_rv.
        RecyclerView pager = (RecyclerView) ((ViewGroup) list.findViewById(R.id.viewpager)).getChildAt(0);
        RecyclerView.ViewHolder holder = pager.findViewHolderForAdapterPosition(position);
        // The result is null while the page is not bound.
        return holder == null ? null : holder.itemView.findViewById(R.id.item_rv);
    }

    /** The status text of the top row of all orders; null before it is shown. */
    private static String state(OrderListActivity list) {
        RecyclerView page = page(list, 0);
        RecyclerView.ViewHolder top = page == null ? null : page.findViewHolderForAdapterPosition(0);
        return top == null ? null : ((TextView) top.itemView.findViewById(R.id.order_state_tv)).getText().toString();
    }

    private static int rows(OrderListActivity list, int position) {
        RecyclerView page = page(list, position);
        // -1 means the page is not shown yet, so callers can wait for >= 0 or for a real count.
        return page == null || page.getAdapter() == null ? -1 : page.getAdapter().getItemCount();
    }

    /** Signs up an answerer whom the platform has approved, and opens the main screen again with the nickname. */
    private MainActivity answerer() {
        String phone = newPhone();
        // The sign-up screen is finished, approval and nickname are written on the server, and a
        // new main screen loads them.
        signUp(phone, 2).finish();
        server.userByMobile(phone).addProperty("audits", "1");
        server.userByMobile(phone).addProperty("nickName", "王老师");
        MainActivity answering = open(MainActivity.class);
        // Seeing the nickname in AppHelper shows that the approved profile was fetched.
        waitFor("the nickname", () -> "王老师".equals(AppHelper.getInstance().getUserName()));
        return answering;
    }

    /** Lets the main screen start what it starts on its own (the battery settings), so that follow() sees the next screen. */
    private void drain() {
        // Waits one second of uptime, then drops every started intent still queued.
        long until = SystemClock.uptimeMillis() + 1000;
        waitFor("the main screen to settle", () -> SystemClock.uptimeMillis() > until);
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    /** Signs a student up as a member (as only a test may) and returns the user's token. */
    private String asker() {
        String phone = newPhone();
        signUp(phone, 1);
        // A membership end date far in the future makes the student a member on the server.
        server.userByMobile(phone).addProperty("memberExpireDate", "2099-01-01 00:00:00");
        drain();
        return AppHelper.getInstance().getToken();
    }

    private void ask(String token, String title) throws Exception {
        ask(token, title, "[]");
    }

    private void ask(String token, String title, String files) throws Exception {
        // The body is built by joining strings, so titles must not contain a quote or a backslash.
        // Grade and subject are both 1.
        api(token, "POST", "order/addOrder", "{\"askTitle\":\"" + title + "\",\"gradeId\":\"1\",\"subjectId\":\"1\",\"orderFile\":" + files + "}");
    }

    /** Signs a student up, makes the user a member with a nickname, and restarts the main screen as the app does. */
    private MainActivity member(String phone) {
        signUp(phone, 1);
        JsonObject user = server.userByMobile(phone);
        user.addProperty("nickName", "小明");
        user.addProperty("memberExpireDate", "2099-01-01 00:00:00");
        MainActivity main = open(MainActivity.class);
        // Waits until AppHelper holds a membership that can add orders, and the new nickname.
        waitFor("membership and nickname", () -> AppHelper.getInstance().getMemberBean() != null
                && AppHelper.getInstance().getMemberBean().isCanAddOrder() && "小明".equals(AppHelper.getInstance().getUserName()));
        drain();
        return main;
    }

    /** Opens the wheel of a grade or subject field and confirms its first entry; false while the list is empty. */
    private static boolean pick(MainActivity main, int field) {
        click(main, field);
        Dialog wheel = ShadowDialog.getLatestDialog();
        wheel.findViewById(R.id.confrim_btn).performClick();
        // A tag on the field is taken as a chosen value; confirming an empty wheel leaves it null.
        return main.findViewById(field).getTag() != null;
    }

    private File photo() throws Exception {
        // The same cache file is rewritten on each call, as a 40 by 30 JPEG at quality 90.
        File file = new File(app.getCacheDir(), "question.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
