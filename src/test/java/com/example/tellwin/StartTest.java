/*
 * Walks a first launch as a guest: the launcher intent must name SplashActivity, which leads to
 * LoginRegisterActivity with a dialog still showing; closing login must reach MainActivity, whose
 * tab menu holds a StudentHomeFragment at index 0, a MineFragment at index 2 once that tab is
 * chosen, and three tab entries.
 */
package com.example.tellwin;

import android.app.Dialog;
import android.content.Intent;

import com.example.tellwin.home.StudentHomeFragment;
import com.example.tellwin.mine.MineFragment;
import com.example.tellwin.mine.act.LoginRegisterActivity;
import com.example.tellwin.view.FragmentTabMenuView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void firstEntryShowsLoginWithPrivacyDialogThenGuestMainHasThreeTabs() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        open(SplashActivity.class, launch);
        LoginRegisterActivity login = follow(LoginRegisterActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        click(login, R.id.close_iv);
        MainActivity main = follow(MainActivity.class);
        FragmentTabMenuView tabs = main.findViewById(R.id.tabmenu);
        assertTrue(tabs.getFragment(0) instanceof StudentHomeFragment);
        tab(main, 2);
        assertTrue(tabs.getFragment(2) instanceof MineFragment);
        // The child count of this row is taken as the number of tabs, so adding or removing an
        // entry in that layout makes this check fail.
        assertEquals(3, ((android.view.ViewGroup) main.findViewById(R.id.tab_menu_ll)).getChildCount());
    }
}
