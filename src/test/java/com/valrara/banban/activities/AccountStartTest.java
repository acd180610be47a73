/*
 * Checks WelcomeActivity's start-up choices: a newer version offered by BackendServer brings up an
 * update dialog, and a saved token is checked with the server before the next screen is chosen.
 * title reads the title of the latest SweetAlertDialog, so each step can see which dialog is up.
 */
package com.valrara.banban.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.Handler;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.Host;
import com.valrara.banban.server.BackendServer;
import com.valrara.banban.services.ThirdPlatformLoginTask;
import com.valrara.banban.utils.AccountUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start (WelcomeActivity): the version offer, and where a saved token leads. */
@RunWith(RobolectricTestRunner.class)
public class AccountStartTest {

    @Test
    public void aNewerVersionIsOfferedConfirmShowsItCancelGoesOn() throws Exception {
        Host host = new Host();
        // The server offers version 6; confirm opens VersionActivity showing that number, and on a
        // second launch cancel carries on to the login choices after the welcome delay.
        BackendServer.offerVersion(6);
        host.launch();
        assertEquals("有新版本可以更新", title());
        host.click("confirm_button");
        assertEquals(VersionActivity.class, host.top().getClass());
        assertEquals("6", ((TextView) host.view("txt_version_code")).getText().toString());

        host.launch();
        assertEquals("有新版本可以更新", title());
        host.click("cancel_button");
        host.waitSeconds(3);
        assertEquals(LoginWaysActivity.class, host.top().getClass());
    }

    @Test
    public void aSavedNewUserGoesToTheLoginChoicesAndARefusedTokenTellsFirst() {
        Host host = new Host();
        // a first third-party login: the server creates the user with newUser 1, the task saves the account
        new ThirdPlatformLoginTask(new Handler(), "WX.start", "Neo", "null", "1", 3).execute();
        host.settle();
        assertFalse(AccountUtil.getToken().isEmpty());
        host.launch();
        host.waitSeconds(3);
        // The saved account is a new user, so even with a token the start leads to the login
        // choices, not home.
        assertEquals(LoginWaysActivity.class, host.top().getClass());

        // A token the server does not know is refused: the welcome screen stays with a failure
        // dialog, and confirming it opens the login choices.
        AccountUtil.updateToken("expired");
        host.launch();
        host.waitSeconds(3);
        assertEquals(WelcomeActivity.class, host.top().getClass());
        assertEquals("登录失败", title());
        host.click("confirm_button");
        assertEquals(LoginWaysActivity.class, host.top().getClass());
    }

    private static String title() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null when the latest dialog is not a SweetAlertDialog or has already closed.
        return dialog instanceof SweetAlertDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString() : null;
    }
}
