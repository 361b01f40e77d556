/*
 * Robolectric tests that drive the app's outside integrations from end to end: sharing, WeChat
 * auth and pay responses, push registration and notifications, deep links, the update download,
 * customer-service chat and the WebSocket lifecycle. Most tests sign up a fresh phone number
 * against the test server, open activities, and then poll with waitFor until the server record, a
 * view or a log line shows the expected effect. WeChat responses go through fromWeChat, which
 * sends a packed response over the SDK channel and then creates the entry activity from the intent
 * that send started. The started helper takes intents off the application shadow's queue, and
 * logged scans ShadowLog, which some tests clear just before the step they check.
 */
package com.example.tellwin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.example.tellwin.event.WebSocketEvent;
import com.example.tellwin.home.act.QuestionDetailActivity;
import com.example.tellwin.mine.act.RechargeActivity;
import com.example.tellwin.mine.act.WithdrawMoneyActivity;
import com.example.tellwin.push.hms.MyHWPushService;
import com.example.tellwin.utils.SocketUtils;
import com.example.tellwin.view.ShareDialog;
import com.example.tellwin.view.UpdateDialog;
import com.example.tellwin.wxapi.WXEntryActivity;
import com.example.tellwin.wxapi.WXPayEntryActivity;
import com.fm.openinstall.OpenInstall;
import com.google.gson.JsonElement;
import com.huawei.hms.push.RemoteMessage;
import com.hyphenate.chat.ChatClient;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: sharing, WeChat callbacks, push, deep links, update check, customer service, WebSocket. */
public class OutsideTest extends AppTest {

    @Test
    public void shareSaysWeChatIsMissingAndAShareWeChatReportsIsRecorded() {
        String phone = newPhone();
        signUp(phone, 1);
        QuestionDetailActivity detail = open(QuestionDetailActivity.class,
                new Intent(app, QuestionDetailActivity.class).putExtra("question", "q1"));
        waitFor("the question", () -> ((TextView) detail.findViewById(R.id.title_tv)).length() > 0);
        click(detail, R.id.share_iv);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        // The first share runs without WeChat installed, so choosing WeChat only toasts
        // wx_not_install and dismisses the dialog.
        share.findViewById(R.id.wechat_tv).performClick();
        assertEquals(app.getString(R.string.wx_not_install), toast());
        assertFalse(share.isShowing());

        // A second dialog is opened so the test can check that a successful share response also
        // closes it.
        click(detail, R.id.share_iv);
        Dialog again = ShadowDialog.getLatestDialog();
        SendMessageToWX.Resp done = new SendMessageToWX.Resp();
        done.errCode = BaseResp.ErrCode.ERR_OK;
        fromWeChat(WXEntryActivity.class, done);
        // A successful share is reported to my/share, and the test server shows it as integral 1
        // for this new user; the share also reaches OpenInstall as share=1.
        waitFor("my/share", () -> server.userByMobile(phone).get("integral").getAsInt() == 1);
        assertFalse(again.isShowing());
        assertTrue(OpenInstall.reported.contains("share=1"));
    }

    @Test
    public void weChatAuthBindsAndAPaymentWeChatReportsIsQueriedAndAnswersUnpaid() {
        String phone = newPhone();
        signUp(phone, 1);
        open(WithdrawMoneyActivity.class);
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "c42";
        fromWeChat(WXEntryActivity.class, auth);
        // For auth code c42, the test server records the bound openId as wx-c42.
        waitFor("user/wx/binding", () -> "wx-c42".equals(str(server.userByMobile(phone).get("openId"))));

        RechargeActivity recharge = open(RechargeActivity.class);
        type(recharge, R.id.rechrge_et, "398");
        recharge.findViewById(R.id.wechat_rbtn).performClick();
        // Logs are cleared here so the my/recharge and NOTPAY checks below can only match lines
        // from this recharge.
        ShadowLog.clear();
        click(recharge, R.id.recharge_btn);
        waitFor("my/recharge", () -> logged("my/recharge"));
        // Reflection reads the private payId field, and the pay response is sent only once it is
        // non-null, that is, after the recharge order exists.
        waitFor("the payment order", () -> {
            try {
                java.lang.reflect.Field payId = RechargeActivity.class.getDeclaredField("payId");
                payId.setAccessible(true);
                return payId.get(recharge) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        fromWeChat(WXPayEntryActivity.class, paid);
        // WeChat reports ERR_OK, but the order is still queried and the server answers NOTPAY. The
        // activity therefore stays open and the balance stays 0, while the amount is still
        // reported as wxPay=398.
        waitFor("select/pay", () -> logged("NOTPAY"));
        assertTrue(OpenInstall.reported.contains("wxPay=398"));
        assertFalse(recharge.isFinishing());
        assertEquals(0, server.userByMobile(phone).get("balance").getAsDouble(), 0);
    }

    @Test
    public void pushIdIsBoundNotificationShowsNotifyButtonAndHmsReachesJPush() {
        String phone = newPhone();
        MainActivity main = signUp(phone, 1);
        // The registration ID comes from JPush, and the wait ends once the server's registerId for
        // this user equals it.
        String regId = JPushInterface.getRegistrationID(app);
        waitFor("user/aurora/binding", () -> regId.equals(str(server.userByMobile(phone).get("registerId"))));
        View notify = main.findViewById(R.id.notify);
        // The notify button starts GONE, and a notification-received broadcast addressed to the
        // app's own package must make it visible.
        assertEquals(View.GONE, notify.getVisibility());
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_ALERT, "new answer"));
        waitFor("the notify button", () -> notify.getVisibility() == View.VISIBLE);

        // The HMS service is created by Robolectric, and its two callbacks are checked in order
        // through the JPushHuawei log tag; the indices assume that tag has no earlier entries in
        // this test.
        MyHWPushService hms = Robolectric.setupService(MyHWPushService.class);
        hms.onNewToken("hms-token");
        hms.onMessageReceived(new RemoteMessage("{\"k\":1}"));
        List<ShadowLog.LogItem> relayed = ShadowLog.getLogsForTag("JPushHuawei");
        assertEquals("onNewToken", relayed.get(0).msg);
        assertTrue(relayed.get(1).msg.contains("{\"k\":1}"));
    }

    @Test
    public void deepLinkIsStoredOpenedFromMainAndCleared() {
        signUp(newPhone(), 1);
        open(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tellwin://share?id=q2&type=1")));
        assertEquals("q2", AppHelper.getInstance().getShareId());
        // Main is created from the intent Splash started, so it sees whatever Splash put in it.
        open(MainActivity.class, started(MainActivity.class.getName()));
        Intent question = started(QuestionDetailActivity.class.getName());
        assertEquals("q2", question.getStringExtra("question"));
        assertEquals("", AppHelper.getInstance().getShareId());
        assertEquals("", AppHelper.getInstance().getShareType());

        ShadowLog.clear();
        // A wake link carrying channelCode ch7 must show up in OpenInstall's wakeup log as channel
        // ch7.
        open(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tellwin://wake?channelCode=ch7")));
        assertTrue(logged("OpenInstall getWakeUp : wakeupData = AppData{channel='ch7'"));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalledOtherwiseNothingShows() throws Exception {
        signUp(newPhone(), 2).finish(); // an answerer's main, whose second tab is not the question tab
        // A controller is kept so the test can pause and resume this Main, after which the update
        // dialog is expected.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        MainActivity main = controller.get();
        tab(main, 1);
        // With no newer version set, switching tabs shows no update dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        // The APK bytes are published on the test server and offered as version 9.9 with the notes
        // "fixes".
        PgyerSDKManager.setNewerVersion("9.9", server.publishFile("TellWin-9.9.apk", "apk 9.9".getBytes()), "fixes");
        // The finally block resets the newer version so that later tests see none.
        try {
            controller.pause().resume();
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update instanceof UpdateDialog);
            assertEquals("fixes", ((TextView) update.findViewById(R.id.content_tv)).getText().toString());
            // Confirming first asks for the unknown-sources permission with request code 2019.
            // Once the package manager allows installs, a RESULT_OK answer leads to an install
            // intent with the APK MIME type, and TellWin.apk holds the published bytes.
            update.findViewById(R.id.confrim_btn).performClick();
            Intent settings = started(null);
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
            assertEquals(2019, shadowOf(main).getNextStartedActivityForResult().requestCode);
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
            Intent install = started(null);
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(main.getExternalFilesDir(null), "TellWin.apk");
            assertEquals("apk 9.9", new String(Files.readAllBytes(apk.toPath())));
        } finally {
            PgyerSDKManager.setNewerVersion(null, null, null);
        }
    }

    @Test
    public void serviceButtonOpensTheChatForAGuestAndForTheUser() {
        // The list of opened chats outlives each test, so counts are taken relative to before.
        List<String> chats = ChatClient.getInstance().openedChats;
        int before = chats.size();
        MainActivity guest = open(MainActivity.class);
        // A guest's chat identity is the random user name from AppHelper.
        String random = AppHelper.getInstance().randomUser();
        // a first entry opens the guest's chat by itself a second later
        waitFor("the first entry's chat", () -> chats.size() == before + 1 && chats.get(before).equals(random));
        click(guest, R.id.service_btn);
        waitFor("the guest's chat", () -> chats.size() == before + 2 && chats.get(before + 1).equals(random));

        String phone = newPhone();
        MainActivity main = signUp(phone, 1);
        click(main, R.id.service_btn);
        // A signed-in user's chat identity is the phone number; only the last entry is checked
        // because the guest's chats come before it.
        waitFor("the user's chat", () -> chats.get(chats.size() - 1).equals(phone));
    }

    @Test
    public void webSocketOpensWithMainReopensOnEventAndClosesOnDestroy() {
        // Any socket left from earlier tests is stopped so the open count starts from zero.
        SocketUtils.getInstance(app).stopSocket();
        waitFor("no socket", () -> server.socketsOpen() == 0);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        waitFor("the socket", () -> server.socketsOpen() == 1);
        // socketsOpened counts every open ever made. After the event, a higher count with exactly
        // one socket open means the old socket was replaced rather than a second one added.
        int opened = server.socketsOpened();
        EventBus.getDefault().post(new WebSocketEvent());
        waitFor("a new socket", () -> server.socketsOpened() > opened && server.socketsOpen() == 1);
        main.destroy();
        waitFor("the socket closed", () -> server.socketsOpen() == 0);
    }

    /** Delivers a response to the app's entry activity the way WeChat does (the SDK's own channel) and runs it. */
    private void fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        // toBundle writes the response's fields, and the token key and the content URL are added
        // the way the SDK channel expects.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send must succeed and start the entry activity, which is then created from that very
        // intent and must finish after handling the response.
        assertTrue(MMessageActV2.send(app, args));
        Activity activity = open(entry, started(entry.getName()));
        assertTrue(activity.isFinishing());
    }

    /** The next started activity of this class (any, if null), skipping others the app started before it. */
    private Intent started(String className) {
        // The one-element array lets the lambda hand the matched intent back out.
        Intent[] next = new Intent[1];
        waitFor("an activity " + className, () -> {
            // Each poll drains the queue, and non-matching intents are discarded for good, so a
            // later call cannot find them.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (className == null || (i.getComponent() != null && className.equals(i.getComponent().getClassName()))) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /**
     * Returns true if any log message since the last clear contains text; entries with a null
     * message are skipped.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) if (item.msg != null && item.msg.contains(text)) return true;
        return false;
    }

    /**
     * A missing or JSON-null field maps to null, so the equals checks inside waitFor stay false
     * instead of throwing.
     */
    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
