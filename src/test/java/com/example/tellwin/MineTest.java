/*
 * Robolectric tests for the mine tab and the screens it opens: profile forms, the answerer
 * application, wallet, recharge, withdrawal, follows, credits and settings. They run against the
 * test server and check both the widgets and the user record the server holds. Most tests sign up
 * a new phone number, get the tab's view through mine() and wait in loaded() until the profile
 * shows. They then click through the screens and poll with waitFor, because replies arrive on
 * other threads. Approvals, balances, scores and refusals are written straight into the record
 * from server.userByMobile, and reflection helpers read private lists and beans to know when data
 * has loaded.
 */
package com.example.tellwin;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.event.AuthEvent;
import com.example.tellwin.event.MineEvent;
import com.example.tellwin.event.ShareEvent;
import com.example.tellwin.home.act.QuestionDetailActivity;
import com.example.tellwin.home.act.TeacherDetailActivity;
import com.example.tellwin.mine.act.ApplyResultActivity;
import com.example.tellwin.mine.act.CancellationActivity;
import com.example.tellwin.mine.act.CreditsExchangeActivity;
import com.example.tellwin.mine.act.FeeDescriptionActivity;
import com.example.tellwin.mine.act.FeedBackActivity;
import com.example.tellwin.mine.act.LoginRegisterActivity;
import com.example.tellwin.mine.act.MineAttentionActivity;
import com.example.tellwin.mine.act.MineDetailActivity;
import com.example.tellwin.mine.act.RechargeActivity;
import com.example.tellwin.mine.act.SettingActivity;
import com.example.tellwin.mine.act.ShareRecordActivity;
import com.example.tellwin.mine.act.TextActivity;
import com.example.tellwin.mine.act.WalletActivity;
import com.example.tellwin.mine.act.WithdrawMoneyActivity;
import com.example.tellwin.mine.bean.UserInfo;
import com.example.tellwin.view.FragmentTabMenuView;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTest {

    @Test
    public void mineTabGuestViewThenSummaryCopiedCodeRefreshAndIdentitySwitch() {
        // Before any sign-up the tab shows the guest view. The edit icon is gone, and the login
        // row opens the login screen.
        View guest = mine(open(MainActivity.class));
        assertEquals(View.GONE, guest.findViewById(R.id.mine_edit_iv).getVisibility());
        guest.findViewById(R.id.login_ll).performClick();
        assertEquals(LoginRegisterActivity.class.getName(), started().getComponent().getClassName());

        String phone = newPhone();
        // The second argument 1 takes the student path; the teacher test below passes 2.
        View mine = loaded(mine(signUp(phone, 1)));
        // The code is read from the server record, so the clipboard check compares against what
        // the server issued, not against what the screen shows.
        String code = server.userByMobile(phone).get("identityCode").getAsString();
        assertTrue(text(mine, R.id.brief_introduction_tv).endsWith(phone));
        mine.findViewById(R.id.invitation_code_tv).performClick();
        assertEquals(code, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // The identity switch icon stays hidden while the account has no approved answerer
        // application.
        assertEquals(View.GONE, mine.findViewById(R.id.cut_iv).getVisibility());

        server.userByMobile(phone).addProperty("audits", "1"); // the answerer application is approved
        // The refresh fetches the user again and sees the new audit value. The app answers with a
        // notice asking for a new login rather than switching in place.
        pullToRefresh(mine);
        waitFor("the approval notice", () -> "您的解答人申请已审核通过，请重新登录".equals(toast()));

        // Only after the main screen is reopened with the approved account does the switch icon
        // show.
        View again = loaded(mine(open(MainActivity.class)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.cut_iv).getVisibility());
        // The switch restarts the main screen and records the answerer identity in two places:
        // MainApplication.Identity and the role on the server.
        again.findViewById(R.id.cut_iv).performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("answer", MainApplication.Identity);
        assertEquals("answer", server.userByMobile(phone).get("role").getAsString());
    }

    @Test
    public void mineTabViewRebuiltWhileTheFragmentLivesStillFollowsEvents() {
        String phone = newPhone();
        MainActivity main = signUp(phone, 1);
        loaded(mine(main));
        Fragment fragment = ((FragmentTabMenuView) main.findViewById(R.id.tabmenu)).getFragment(2);
        // Detach and attach destroy the fragment's view and build a new one while the same
        // Fragment object lives on. commitNow runs each step at once, so the next lines already
        // see the rebuilt view.
        main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        server.userByMobile(phone).addProperty("integral", 7);
        EventBus.getDefault().post(new MineEvent());
        // fragment.getView() is read again on each poll. The check therefore passes only if the
        // MineEvent handler updates the new view, not the detached one.
        waitFor("the new score", () -> text(fragment.getView(), R.id.score_tv).contains("7"));
    }

    @Test
    public void studentFillsShortFirstFormThenFullFormAndSaves() {
        String phone = newPhone();
        View mine = loaded(mine(signUp(phone, 1)));
        // For a student, the edit icon opens MineDetailActivity with only the short form: the full
        // section and the confirm button are hidden.
        mine.findViewById(R.id.mine_edit_iv).performClick();
        MineDetailActivity detail = follow(MineDetailActivity.class);
        assertEquals(View.GONE, detail.findViewById(R.id.student_full_ll).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.confrim_btn).getVisibility());
        type(detail, R.id.student_nickname_et, "小明");
        // A nickname alone is not enough; the complete button also needs a grade.
        assertFalse(detail.findViewById(R.id.complete_btn).isEnabled());
        // The grade list arrives over the network, so the private gradeList field is polled first.
        // Opening the wheel on an empty list would confirm nothing.
        waitFor("the grades", () -> !((java.util.List<?>) field(detail, "gradeList")).isEmpty());
        // pick confirms the first wheel entry. That entry is the grade text checked below, and the
        // server later stores it as gradeId 1.
        pick(detail, R.id.student_grade_tv);
        assertEquals("一年级", text(detail, R.id.student_grade_tv));
        assertTrue(detail.findViewById(R.id.complete_btn).isEnabled());

        // The next button opens the full section. Confirm stays disabled until location, school
        // and sex are all set.
        click(detail, R.id.next_btn);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.student_full_ll).getVisibility());
        assertFalse(detail.findViewById(R.id.confrim_btn).isEnabled());
        pick(detail, R.id.student_location_tv);
        type(detail, R.id.student_scholl_et, "实验小学");
        ((RadioGroup) detail.findViewById(R.id.student_sex_rb)).check(R.id.student_women_rbtn);
        // Checking the female radio is what later makes the server store gender 2.
        assertTrue(detail.findViewById(R.id.confrim_btn).isEnabled());
        click(detail, R.id.confrim_btn);
        // The screen finishing is the sign that the save call came back successfully.
        waitFor("the profile to save", detail::isFinishing);
        JsonObject u = server.userByMobile(phone);
        assertEquals("小明", u.get("nickName").getAsString());
        assertEquals("1", u.get("gradeId").getAsString());
        assertEquals("实验小学", u.get("school").getAsString());
        assertEquals(2, u.get("gender").getAsInt());
        // The new nickname is also kept locally in AppHelper, not only on the server.
        assertEquals("小明", AppHelper.getInstance().getUserName());
    }

    @Test
    public void teacherAppliesAsAnswererWithPhotoSeesResultAndEditsProfile() {
        String phone = newPhone();
        // Sign-up with 2 takes the teacher path, whose mine tab offers the application banner.
        MainActivity main = signUp(phone, 2);
        View mine = loaded(mine(main));
        mine.findViewById(R.id.mine_banner1_iv).performClick();
        MineDetailActivity apply = follow(MineDetailActivity.class);
        // The banner passes type 10007 in its intent, and the test checks that exact extra.
        assertEquals(10007, apply.getIntent().getIntExtra("type", 0));
        // The Mandarin, subject and qualification lists each load over the network. All three must
        // be non-empty before their pickers are used.
        waitFor("the lists", () -> !((java.util.List<?>) field(apply, "mandarinBeams")).isEmpty()
                && !((java.util.List<?>) field(apply, "subjectList")).isEmpty()
                && !((java.util.List<?>) field(apply, "qualificationBeans")).isEmpty());
        type(apply, R.id.answer_name_et, "王老师");
        pick(apply, R.id.answer_location_tv);
        type(apply, R.id.answer_scholl_et, "第一中学");
        pick(apply, R.id.answer_grade_tv);
        pick(apply, R.id.good_at_subjects_tv);
        type(apply, R.id.education_time_et, "5");
        // pickFromList taps a row by position: the second qualification row and the first Mandarin
        // row.
        pickFromList(apply, R.id.answer_qualification_tv, 1);
        pickFromList(apply, R.id.pu_tong_hua_tv, 0);
        ((RadioGroup) apply.findViewById(R.id.answer_sex_rb)).check(R.id.answer_man_rbtn);
        assertFalse(apply.findViewById(R.id.confrim_btn).isEnabled()); // no head photo yet

        // Storage and camera permissions plus mounted external storage let the photo dialog go on
        // to the album, instead of stopping at a permission request or a missing-storage case.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(apply, R.id.head_photo_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_album_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes the next click only after this
        // The album pick is started for a result. Answering it with a content URI makes the screen
        // start a crop request next.
        ShadowActivity.IntentForResult pickIntent = shadowOf(apply).getNextStartedActivityForResult();
        shadowOf(apply).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        ShadowActivity.IntentForResult crop = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // A crop result whose data extra is a null bitmap must leave the form incomplete.
        shadowOf(apply).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", (Bitmap) null));
        assertFalse(apply.findViewById(R.id.confrim_btn).isEnabled()); // the crop gave no picture
        // A second result on the same crop intent, carrying a real 250 by 250 bitmap, supplies the
        // head photo and enables confirm.
        shadowOf(apply).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888)));
        assertTrue(apply.findViewById(R.id.confrim_btn).isEnabled());
        click(apply, R.id.confrim_btn);
        waitFor("the application", apply::isFinishing);
        JsonObject u = server.userByMobile(phone);
        // Right after submission the server record holds audits 0, the real name, and a head
        // picture path under /files/, which shows the photo was uploaded.
        assertEquals("0", u.get("audits").getAsString());
        assertEquals("王老师", u.get("realName").getAsString());
        assertTrue(u.get("headPic").getAsString().contains("/files/"));

        u.addProperty("audits", "2");
        u.addProperty("applyReason", "资格证照片不清晰"); // the application is refused
        // With audits 2 the same banner opens ApplyResultActivity instead of the form. That screen
        // shows the reason stored on the server.
        mine.findViewById(R.id.mine_banner1_iv).performClick();
        ApplyResultActivity result = follow(ApplyResultActivity.class);
        waitFor("the refusal reason", () -> "资格证照片不清晰".equals(text(result, R.id.fail_cause_tv)));

        // For a teacher, the edit icon opens the teacher section. Changing the name alone enables
        // confirm, and the name is saved as nickName.
        mine.findViewById(R.id.mine_edit_iv).performClick();
        MineDetailActivity edit = follow(MineDetailActivity.class);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.teacher_detail_ll).getVisibility());
        type(edit, R.id.teacher_name_et, "王大明");
        assertTrue(edit.findViewById(R.id.confrim_btn).isEnabled());
        click(edit, R.id.confrim_btn);
        waitFor("the teacher profile to save", edit::isFinishing);
        assertEquals("王大明", server.userByMobile(phone).get("nickName").getAsString());
    }

    @Test
    public void walletRechargeEndsUnpaidAndWithdrawLowersBalance() throws Exception {
        String phone = newPhone();
        View mine = loaded(mine(signUp(phone, 1)));
        // A student reaches the wallet from the mine tab, and recharge starts from its
        // recharge_tv.
        mine.findViewById(R.id.shu_xiu_tv).performClick();
        WalletActivity wallet = follow(WalletActivity.class);
        click(wallet, R.id.recharge_tv);
        RechargeActivity recharge = follow(RechargeActivity.class);
        // Tapping the first price row copies its amount, 398, into the amount field.
        row(recharge.findViewById(R.id.recharge_price_list), 0).performClick();
        assertEquals("398", text(recharge, R.id.rechrge_et));
        ((RadioButton) recharge.findViewById(R.id.wechat_rbtn)).setChecked(true);
        click(recharge, R.id.recharge_btn);
        // With WeChat chosen, an order is created (payId is set) even though no payment follows.
        // The button is then pressed again with Alipay.
        waitFor("the WeChat order", () -> field(recharge, "payId") != null);
        ((RadioButton) recharge.findViewById(R.id.ali_rbtn)).setChecked(true);
        click(recharge, R.id.recharge_btn);
        // Neither payment completes, so after settling the screen is still open and the balance is
        // still 0.
        settle();
        assertFalse(recharge.isFinishing()); // neither payment was made
        assertEquals(0, server.userByMobile(phone).get("balance").getAsDouble(), 0);

        JsonObject u = server.userByMobile(phone);
        u.addProperty("nickName", "小红");
        // The nickname and a balance of 100 are written on the server, and the tab is reloaded.
        // This way AppHelper's UserInfo carries them into the answerer wallet.
        u.addProperty("balance", 100); // earned answering
        loaded(mine(open(MainActivity.class)));
        MainApplication.Identity = "answer"; // the wallet as answerers see it (the mine tab hides it from them)
        UserInfo info = AppHelper.getInstance().getUserInfo();
        // The answerer wallet is opened directly with that UserInfo. For answerers, recharge_tv
        // leads to withdrawal instead of recharge.
        WalletActivity answerWallet = open(WalletActivity.class, new Intent(app, WalletActivity.class).putExtra("userInfo", info));
        assertEquals(View.VISIBLE, answerWallet.findViewById(R.id.answer_wallet_rl).getVisibility());
        click(answerWallet, R.id.recharge_tv);
        WithdrawMoneyActivity withdraw = follow(WithdrawMoneyActivity.class);
        waitFor("the explanation", () -> text(withdraw, R.id.explain_tv).contains("1-3个工作日"));
        // 150 is more than the balance of 100, so confirm is disabled. 30 is within the balance.
        type(withdraw, R.id.money_et, "150");
        assertFalse(withdraw.findViewById(R.id.confrim_btn).isEnabled());
        type(withdraw, R.id.money_et, "30");
        ((RadioButton) withdraw.findViewById(R.id.wechat_rbtn)).setChecked(true);
        click(withdraw, R.id.confrim_btn);
        // The first WeChat press needs authorisation, and with no WeChat installed the toast says
        // so.
        assertTrue(toast().startsWith("当前设备未安装微信"));
        // A second withdraw screen is built, typed into and destroyed before the auth event. If it
        // still reacted, a third withdrawal of 30 would leave 10 instead of the 40 checked below.
        ActivityController<WithdrawMoneyActivity> left = Robolectric.buildActivity(WithdrawMoneyActivity.class).setup();
        type(left.get(), R.id.money_et, "30");
        left.pause().stop().destroy(); // a withdraw screen the user left: it submits nothing later
        boolean[] failed = {false};
        // The next my/withdrawal call fails once. Nothing else in the test writes failed[0], so
        // its turning true means that call was made and refused.
        failOnce("my/withdrawal", "", failed);
        // The auth event makes the open screen submit its withdrawal, and that first try is the
        // one that fails.
        EventBus.getDefault().post(new AuthEvent(true, "wx1")); // what WeChat's callback posts once the user authorises
        waitFor("the first try to fail", () -> failed[0]);
        click(withdraw, R.id.confrim_btn); // the open id is kept: no second authorisation
        waitFor("the WeChat withdrawal", withdraw::isFinishing);
        WithdrawMoneyActivity again = open(WithdrawMoneyActivity.class);
        type(again, R.id.money_et, "30");
        ((RadioButton) again.findViewById(R.id.ali_rbtn)).setChecked(true);
        click(again, R.id.confrim_btn);
        waitFor("the withdrawal", again::isFinishing);
        // 100 minus the WeChat 30 and the Alipay 30 gives 40. The failed try and the destroyed
        // screen take nothing.
        assertEquals(40, server.userByMobile(phone).get("balance").getAsDouble(), 0);
        RecyclerView records = answerWallet.findViewById(R.id.expense_record_rv);
        // The answerer wallet, still open, refreshes to the two withdrawal records and shows 40.0.
        waitFor("the records", () -> records.getAdapter().getItemCount() == 2 && "40.0".equals(text(answerWallet, R.id.balance_tv)));
    }

    @Test
    public void followedQuestionAndTeacherAreListedLikedUnfollowedAndOpened() {
        String phone = newPhone();
        View mine = loaded(mine(signUp(phone, 1)));
        // Following question q1 and one teacher from their own screens puts exactly one row in
        // each list of MineAttentionActivity.
        QuestionDetailActivity question = open(QuestionDetailActivity.class,
                new Intent(app, QuestionDetailActivity.class).putExtra("question", "q1"));
        click(question, R.id.attention_tv);
        // The teacher is a user the server already holds under that mobile. Its userId is needed
        // because the teacher screen is opened by id.
        String teacherId = server.userByMobile("13900000001").get("userId").getAsString();
        TeacherDetailActivity teacher = open(TeacherDetailActivity.class,
                new Intent(app, TeacherDetailActivity.class).putExtra("teacher_id", teacherId));
        // The follow click needs the loaded teacherContentBean, so that private field is polled
        // first.
        waitFor("the teacher", () -> field(teacher, "teacherContentBean") != null);
        click(teacher, R.id.attention_tv);

        mine.findViewById(R.id.mine_attention_tv).performClick();
        MineAttentionActivity attention = follow(MineAttentionActivity.class);
        RecyclerView questions = attention.findViewById(R.id.attention_questoin_rv);
        waitFor("the followed question", () -> questions.getAdapter().getItemCount() == 1);
        row(questions, 0).findViewById(R.id.like_iv).performClick();
        // likeOf reads isLike from the adapter's first bean, which becomes 1 after the like call.
        waitFor("the like", () -> "1".equals(likeOf(questions)));
        // Tapping the row body opens the question with the same id.
        row(questions, 0).findViewById(R.id.item_popluar_knowdege_view).performClick();
        Intent open = started();
        assertEquals("q1", open.getStringExtra("question"));
        // Cancelling the follow removes the row without any reload by the test.
        row(questions, 0).findViewById(R.id.cancel_attention_tv).performClick();
        waitFor("the question to go", () -> questions.getAdapter().getItemCount() == 0);

        // The teacher radio switches to the teacher list, which loads on its own.
        attention.findViewById(R.id.teacher_rbtn).performClick();
        RecyclerView teachers = attention.findViewById(R.id.teacher_rv);
        waitFor("the followed teacher", () -> teachers.getAdapter().getItemCount() == 1);
        row(teachers, 0).findViewById(R.id.item_rl).performClick();
        assertEquals(teacherId, started().getStringExtra("teacher_id"));
        row(teachers, 0).findViewById(R.id.cancel_attention_tv).performClick();
        waitFor("the teacher to go", () -> teachers.getAdapter().getItemCount() == 0);
    }

    @Test
    public void creditsExchangeKeepsToTheRuleAndShareRecordOpensTheQuestion() throws Exception {
        String phone = newPhone();
        View mine = loaded(mine(signUp(phone, 1)));
        QuestionDetailActivity question = open(QuestionDetailActivity.class,
                new Intent(app, QuestionDetailActivity.class).putExtra("question", "q2"));
        waitFor("the question", () -> field(question, "questionBean") != null);
        // Tapping share opens the share flow. The posted ShareEvent then makes the app record the
        // share, which earns one point.
        click(question, R.id.share_iv);
        EventBus.getDefault().post(new ShareEvent(true)); // what WeChat's callback posts after a share
        waitFor("the share to count", () -> "积分：1".equals(text(mine, R.id.score_tv))); // the share's own refresh is done
        // The score is raised to 250 on the server and pulled in with a refresh.
        server.userByMobile(phone).addProperty("integral", 250);
        pullToRefresh(mine);
        waitFor("the score", () -> text(mine, R.id.score_tv).contains("250"));

        boolean[] failed = {false};
        // my/integralSet fails once, so this screen never gets the exchange rule. A 150 exchange
        // is therefore sent to the server, which refuses it with its own message.
        failOnce("my/integralSet", "", failed);
        ShadowToast.reset();
        CreditsExchangeActivity early = open(CreditsExchangeActivity.class);
        waitFor("the rule to fail", () -> failed[0] && ShadowToast.shownToastCount() > 0); // the error is shown
        type(early, R.id.credits_et, "150");
        click(early, R.id.exchange_btn); // the server checks the amount against its rule
        waitFor("the server's answer", () -> "积分必须是100的倍数".equals(toast()));

        // A second screen, opened from the tab, loads the rule (multiples of 100). It refuses 150
        // locally with the hint string and sends no request.
        mine.findViewById(R.id.score_ll).performClick();
        CreditsExchangeActivity credits = follow(CreditsExchangeActivity.class);
        assertEquals("250", text(credits, R.id.credits_tv));
        waitFor("the rule", () -> text(credits, R.id.credits_exchange_tv).contains("100"));
        type(credits, R.id.credits_et, "150");
        click(credits, R.id.exchange_btn);
        assertEquals(app.getString(R.string.exchange_points_hint, "100"), toast());
        // 200 is a multiple of 100. 250 - 200 leaves 50 points, and the balance goes from 0 to 2,
        // so here 100 points become 1 unit of balance.
        type(credits, R.id.credits_et, "200");
        click(credits, R.id.exchange_btn);
        waitFor("the exchange", credits::isFinishing);
        assertEquals(50, server.userByMobile(phone).get("integral").getAsInt());
        assertEquals(2, server.userByMobile(phone).get("balance").getAsDouble(), 0);

        // The share record lists the one share of q2, and tapping it opens QuestionDetailActivity
        // for q2.
        click(credits, R.id.share_record_tv);
        ShareRecordActivity shares = follow(ShareRecordActivity.class);
        RecyclerView list = shares.findViewById(R.id.share_record_rv);
        waitFor("the share record", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Intent open = started();
        assertEquals(QuestionDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("q2", open.getStringExtra("question"));
    }

    @Test
    public void settingsFeedbackFeeTextLogoutAndAccountCancellation() {
        View mine = loaded(mine(signUp(newPhone(), 1)));
        mine.findViewById(R.id.mine_setting_tv).performClick();
        SettingActivity settings = follow(SettingActivity.class);
        // Settings shows the version text and opens help as TextActivity with type 1.
        assertEquals("版本：1.4.16", text(settings, R.id.version_code_tv));
        click(settings, R.id.help_tv);
        TextActivity help = follow(TextActivity.class);
        assertEquals(1, help.getIntent().getIntExtra("type", -1));
        click(settings, R.id.feedback_tv);
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        type(feedback, R.id.feedback_et, "希望增加物理科目");
        // The counter shows typed length over a limit of 200; the feedback text has 8 characters.
        assertEquals("8/200", text(feedback, R.id.size_tv));
        click(feedback, R.id.commit_btn);
        waitFor("the feedback", feedback::isFinishing);
        FeeDescriptionActivity fee = open(FeeDescriptionActivity.class);
        waitFor("the fee description", () -> text(fee, R.id.description_content_tv).startsWith("按次计费"));
        // Logout clears the login state at once and closes settings.
        click(settings, R.id.logout_tv);
        assertFalse(AppHelper.getInstance().isLogin());
        assertTrue(settings.isFinishing());

        // Cancellation needs a signed-in account, so a new one is made.
        String phone = newPhone();
        loaded(mine(signUp(phone, 1)));
        SettingActivity again = open(SettingActivity.class);
        click(again, R.id.cancellation_tv);
        CancellationActivity cancel = follow(CancellationActivity.class);
        click(cancel, R.id.commit_btn);
        // Commit shows a dialog, and the test confirms the latest dialog twice before the server
        // deletes the user.
        ShadowDialog.getLatestDialog().findViewById(R.id.confrim_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confrim_btn).performClick();
        // userByMobile returns null once the account is deleted. The app then opens the login
        // screen and is logged out.
        waitFor("the account to go", () -> server.userByMobile(phone) == null);
        assertEquals(LoginRegisterActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(AppHelper.getInstance().isLogin());
    }

    @Test
    public void rechargeAmountKeepsTwoDecimalsAndOverTheLimitIsRefused() {
        RechargeActivity recharge = open(RechargeActivity.class);
        // Input keeps two decimals by cutting, not rounding: 12.3456 becomes 12.34, not 12.35.
        type(recharge, R.id.rechrge_et, "12.3456");
        assertEquals("12.34", text(recharge, R.id.rechrge_et));
        // 10000 with Alipay chosen is refused at the button with the limit toast, before any order
        // is made.
        type(recharge, R.id.rechrge_et, "10000");
        ((RadioButton) recharge.findViewById(R.id.ali_rbtn)).setChecked(true);
        click(recharge, R.id.recharge_btn);
        assertEquals("金额不能小于0.01或大于10000", toast());
    }

    @Test
    public void loadMoreAfterAFailedPageAsksForThatPageAgain() throws Exception {
        String phone = newPhone();
        loaded(mine(signUp(phone, 1)));
        // With the token, api() posts straight to the server, which builds the lists without going
        // through the UI.
        String token = AppHelper.getInstance().getToken();
        server.userByMobile(phone).addProperty("balance", 11);
        for (int i = 0; i < 11; i++) { // a page and one more row of each list
            // Each pass adds one withdrawal of 1 (covered by the balance of 11), one share of q1,
            // and one follow of a newly registered teacher.
            api(token, "POST", "my/withdrawal", "{\"money\":\"1\",\"withdrawalType\":\"2\"}");
            api(token, "POST", "my/share", "{\"shareType\":\"1\",\"relationId\":\"q1\"}");
            String teacher = registerOnServer(newPhone()).get("userId").getAsString();
            api(token, "POST", "index/follow", "{\"followType\":\"1\",\"relationType\":\"1\",\"relationId\":\"" + teacher + "\"}");
        }
        // The wallet's expense list, the share list and the followed teachers list are each
        // checked the same way.
        WalletActivity wallet = open(WalletActivity.class,
                new Intent(app, WalletActivity.class).putExtra("userInfo", AppHelper.getInstance().getUserInfo()));
        loadsSecondPageAfterItFails(wallet.findViewById(R.id.expense_record_rv), "my/myAccount");
        loadsSecondPageAfterItFails(open(ShareRecordActivity.class).findViewById(R.id.share_record_rv), "my/shareList");
        MineAttentionActivity attention = open(MineAttentionActivity.class);
        attention.findViewById(R.id.teacher_rbtn).performClick();
        loadsSecondPageAfterItFails(attention.findViewById(R.id.teacher_rv), "my/myFollow");
    }

    // ---------------------------------------------------------------- helpers

    /** Waits for the list's first page, lets the request for the second fail once, then scrolls to the end twice. */
    private void loadsSecondPageAfterItFails(RecyclerView list, String path) throws Exception {
        // The adapter may not exist yet, hence the null check. Ten rows is the full first page
        // this test relies on.
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        boolean[] failed = {false};
        // Only a request whose query contains page=2& fails, so the first page keeps loading
        // normally.
        failOnce(path, "page=2&", failed);
        // Toasts are reset so the count below counts only the error for this page.
        ShadowToast.reset();
        scrollToEnd(list);
        waitFor("the failed page", () -> failed[0] && ShadowToast.shownToastCount() > 0); // the error is shown
        // The second scroll must ask for page 2 again rather than page 3, and the eleventh row
        // proves it.
        scrollToEnd(list);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
    }

    /** Scrolls the list to its end, as the user does to load more. */
    private static void scrollToEnd(RecyclerView list) {
        // A fixed 1080 by 200 size gives the list a laid-out viewport so that scrollBy can move
        // it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        // Going to the top first makes the next scrollBy move downward even if the list already
        // sits at its end, so the load-more scroll listener fires.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
    }

    /** Taps the mine tab and returns its view. */
    private static View mine(MainActivity main) {
        tab(main, 2);
        // Idling the main looper lets the tab switch attach the fragment, so getView below returns
        // its view.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(main.getApplication()).clearNextStartedActivities(); // the main screen's permission requests
        // Fragment 2 of the tab menu belongs to tab 2, clicked above.
        return ((FragmentTabMenuView) main.findViewById(R.id.tabmenu)).getFragment(2).getView();
    }

    /** Waits for the mine tab to show the user's profile. */
    private View loaded(View mine) {
        // The test takes message_ll turning visible as the sign that the signed-in profile has
        // arrived.
        waitFor("the profile", () -> mine.findViewById(R.id.message_ll).getVisibility() == View.VISIBLE);
        return mine;
    }

    /** Lets the IO threads and the main looper run for about a second. */
    private void settle() {
        // The counter counts calls of the condition, so the wait lasts 25 polls of waitFor.
        int[] rounds = {0};
        waitFor("a second", () -> ++rounds[0] > 25);
    }

    private Intent started() {
        Intent[] next = new Intent[1];
        // Assigning inside the lambda keeps the intent that was found. getNextStartedActivity
        // removes it from the queue, so successive calls see started screens in order.
        waitFor("an activity to start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens a wheel or address picker from this view and confirms its first entry. */
    private static void pick(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The latest dialog is taken to be the picker just opened; both wheel and address pickers
        // confirm through confrim_btn.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confrim_btn).performClick();
    }

    /** Opens a list picker from this view and taps its row. */
    private static void pickFromList(Activity activity, int id, int position) {
        activity.findViewById(id).performClick();
        // The row is taken from the dialog's list_rv, which row() lays out first.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.list_rv), position).performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Exact width 1080 and at most 1920 high lays out the leading rows, so
        // findViewHolderForAdapterPosition returns a holder for them. A position past that area
        // gives null, and the call then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String likeOf(RecyclerView questions) {
        // attentionQuestionBeans is the adapter's private list; only its first bean is read.
        Object list = field(questions.getAdapter(), "attentionQuestionBeans");
        return ((com.example.tellwin.mine.bean.AttentionQuestionBean) ((java.util.List<?>) list).get(0)).getIsLike();
    }

    private static Object field(Object owner, String name) {
        try {
            // The search starts at the runtime class and climbs through superclasses until one
            // declares the name, so fields of base classes are found too. The name must exist
            // somewhere in that chain.
            Class<?> type = owner.getClass();
            while (!hasField(type, name)) type = type.getSuperclass();
            java.lang.reflect.Field f = type.getDeclaredField(name);
            // setAccessible is what lets private fields be read.
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            // Reflection errors are rethrown as AssertionError so the test fails plainly, without
            // the helper declaring checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static boolean hasField(Class<?> type, String name) {
        // Only fields declared in this one class are checked; field() does the climbing.
        for (java.lang.reflect.Field f : type.getDeclaredFields()) if (f.getName().equals(name)) return true;
        return false;
    }
}
