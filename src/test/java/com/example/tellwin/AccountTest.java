/*
 * Robolectric tests, built on AppTest helpers, that drive the start and account screens against a
 * test server and check stored login state, dialogs, toasts and the activity each step leads to.
 * Tests use fresh numbers from newPhone, so accounts do not carry over between them. SMS codes are
 * read back from the server with smsCode, and waitFor polls until an asynchronous result appears.
 */
package com.example.tellwin;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.tellwin.home.TeacherHomeFragment;
import com.example.tellwin.mine.act.LoginRegisterActivity;
import com.example.tellwin.mine.act.SettingActivity;
import com.example.tellwin.mine.act.TextActivity;
import com.example.tellwin.view.FragmentTabMenuView;
import com.fm.openinstall.OpenInstall;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and account jobs: routing, privacy agreement, SMS login and register, identity, main screen, leaving. */
public class AccountTest extends AppTest {

    /**
     * Returns the login screen with the phone typed and a code already issued by the server; the
     * code field is left for the caller to fill.
     */
    private LoginRegisterActivity typeLogin(String phone) {
        LoginRegisterActivity login = open(LoginRegisterActivity.class);
        type(login, R.id.phone_et, phone);
        click(login, R.id.get_verification_code_tv);
        waitFor("the SMS code", () -> server.smsCode(phone, "2") != null);
        return login;
    }

    @Test
    public void splashRoutesByLoginAndIdentity() {
        // These stored flags mark the app as already entered and agreed, so a logged-out splash is
        // expected to land on login.
        AppHelper.getInstance().setFirstEnter(false);
        AppHelper.getInstance().setUserAgree(true);
        open(SplashActivity.class);
        follow(LoginRegisterActivity.class); // one-key login's carrier check fails here

        String phone = newPhone();
        // After registering without an identity, splash leads to identity selection until one is
        // chosen; after choosing student it leads to the main screen.
        registerUntilIdentity(phone);
        IdentitySelectActivity select = follow(IdentitySelectActivity.class);
        open(SplashActivity.class);
        follow(IdentitySelectActivity.class);
        // The click goes to the first selection screen, not the one opened by the second splash.
        click(select, R.id.student_ll);
        follow(MainActivity.class);
        open(SplashActivity.class);
        follow(MainActivity.class);
    }

    @Test
    public void privacyAgreementStartsSdksAndIsAskedAgainOnCommit() {
        LoginRegisterActivity login = open(LoginRegisterActivity.class);
        // Opening login shows the privacy dialog; confirming it is expected to record agreement
        // and create the TIC manager.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.confrim_btn).performClick();
        waitFor("agreement", () -> AppHelper.getInstance().isAgree());
        assertTrue(MainApplication.getTICManager() != null);
        assertFalse(privacy.isShowing());

        // access_btn clears the agreement, so commit must show a new privacy dialog instead of
        // logging in.
        click(login, R.id.access_btn);
        assertFalse(AppHelper.getInstance().isAgree());
        type(login, R.id.phone_et, newPhone());
        type(login, R.id.verification_code_et, "123456");
        click(login, R.id.commit_btn);
        assertNotSame(privacy, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(login, R.id.user_agreement_tv);
        Intent text = shadowOf(app).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        // The user agreement link is expected to open TextActivity with a type extra of 3.
        assertEquals(3, text.getIntExtra("type", 0));
    }

    @Test
    public void smsLoginChecksInputAndShowsTheServersWrongCodeMessage() {
        String phone = newPhone();
        signUp(phone, 1);
        // Only the local user is cleared; the account stays on the server for the login below.
        AppHelper.getInstance().clearUser(app);

        LoginRegisterActivity login = open(LoginRegisterActivity.class);
        // Dropping the first digit makes the number one digit short, which must keep the code
        // button disabled.
        type(login, R.id.phone_et, phone.substring(1));
        assertFalse(login.findViewById(R.id.get_verification_code_tv).isEnabled());
        type(login, R.id.phone_et, phone);
        click(login, R.id.get_verification_code_tv);
        waitFor("the SMS code", () -> server.smsCode(phone, "2") != null);
        // The countdown may already have ticked once, so "59秒" is mapped to "60秒" before
        // comparing.
        assertEquals("60秒", ((TextView) login.findViewById(R.id.get_verification_code_tv)).getText().toString().replace("59秒", "60秒"));
        String code = server.smsCode(phone, "2");
        // A code one digit short must keep commit disabled.
        type(login, R.id.verification_code_et, code.substring(1));
        assertFalse(login.findViewById(R.id.commit_btn).isEnabled());

        // Changes only the first digit to a different one: 9 wraps to 0, so "912345" becomes
        // "012345", and "483920" becomes "583920".
        type(login, R.id.verification_code_et, code.charAt(0) == '9' ? "0" + code.substring(1) : (char) (code.charAt(0) + 1) + code.substring(1));
        click(login, R.id.commit_btn);
        // The toast must show the server's own wrong-code message, and no login may be stored.
        waitFor("the wrong code message", () -> "验证码错误".equals(toast()));
        assertFalse(AppHelper.getInstance().isLogin());

        type(login, R.id.verification_code_et, code);
        click(login, R.id.commit_btn);
        follow(MainActivity.class);
        // String.valueOf lets the comparison work whatever type getPhone returns.
        assertEquals(phone, String.valueOf(AppHelper.getInstance().getUser().getPhone()));
    }

    @Test
    public void loginWithoutIdentityRecordsTheRegisterAndSavesTheChosenIdentity() {
        String phone = newPhone();
        registerUntilIdentity(phone);
        follow(IdentitySelectActivity.class);
        AppHelper.getInstance().clearUser(app);
        // Clearing the reports first makes the wait below see only this login's register report.
        OpenInstall.reported.clear();

        LoginRegisterActivity login = typeLogin(phone);
        type(login, R.id.verification_code_et, server.smsCode(phone, "2"));
        click(login, R.id.commit_btn);
        IdentitySelectActivity select = follow(IdentitySelectActivity.class);
        waitFor("historyRegister", () -> !OpenInstall.reported.isEmpty());
        click(select, R.id.teacher_ll);
        follow(MainActivity.class);
        // After choosing teacher, the server's user record is expected to hold userIdentity 2.
        assertEquals(2, server.userByMobile(phone).get("userIdentity").getAsInt());
    }

    @Test
    public void answererGetsAnswerTabsOnSignUpAndAfterARestartAndDoubleBackExits() {
        // Tabs are checked once straight after sign-up and again after the simulated restart
        // below.
        assertAnswerTabs(signUp(newPhone(), 2));
        MainApplication.Identity = "normal"; // a restart: the process starts anew from what it stored
        app.onCreate();
        open(SplashActivity.class);
        MainActivity main = follow(MainActivity.class);
        assertAnswerTabs(main);

        // The first back press shows the exit toast and keeps the screen; the second finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(getString(R.string.toast_exit_message), toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutFromMineTabAndSettings() {
        MainActivity main = signUp(newPhone(), 1);
        // The logout button lives on the third tab; logging out must finish the main screen and
        // open login.
        tab(main, 2);
        View logout = main.findViewById(R.id.mine_logout_iv);
        logout.performClick();
        follow(LoginRegisterActivity.class);
        assertFalse(AppHelper.getInstance().isLogin());
        assertTrue(main.isFinishing());

        main = signUp(newPhone(), 1);
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.logout_tv);
        assertFalse(AppHelper.getInstance().isLogin());
        // Logging out from settings must finish both settings and the main screen behind it.
        assertTrue(settings.isFinishing() && main.isFinishing());
    }

    @Test
    public void sessionTheServerRejectsLogsOut() throws Exception {
        MainActivity main = signUp(newPhone(), 1);
        // the account is cancelled on another device, so the server forgets this session
        api(AppHelper.getInstance().getToken(), "POST", "my/cancellation", null);

        MainActivity again = open(MainActivity.class); // its onResume asks canAddOrderV2
        waitFor("the session message", () -> "登录失效,请重新登录".equals(toast()));
        // The server's rejection must clear the login and finish both main screens.
        assertFalse(AppHelper.getInstance().isLogin());
        assertTrue(main.isFinishing() && again.isFinishing());
        follow(LoginRegisterActivity.class);
    }

    private void assertAnswerTabs(MainActivity main) {
        FragmentTabMenuView tabs = main.findViewById(R.id.tabmenu);
        // The second tab's title is read from the tab row built by FragmentTabMenuView.
        assertEquals(getString(R.string.answer_), ((TextView) ((android.view.ViewGroup) main.findViewById(R.id.tab_menu_ll))
                .getChildAt(1).findViewById(R.id.tab_menu_title_tv)).getText().toString());
        tab(main, 1);
        // The fragment is created when the tab is selected, so the test waits until getFragment(1)
        // returns it.
        waitFor("the answerer's home", () -> tabs.getFragment(1) instanceof TeacherHomeFragment);
    }

    private String getString(int id) {
        return app.getString(id);
    }
}
