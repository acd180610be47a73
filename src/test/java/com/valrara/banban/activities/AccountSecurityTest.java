/*
 * Tests the account security screen, which onAccountSecurity reaches by logging in from the start,
 * checking a token was stored and opening it from the Mine tab. The password test walks through
 * local validation, a refusal from the server, a success that replaces the token, and then checks
 * which password the login form accepts. The logout test checks that AccountUtil and the chat
 * manager are cleared and that the next launch starts from the login choices.
 */
package com.valrara.banban.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.valrara.banban.Host;
import com.valrara.banban.utils.AccountUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account security, reached from the Mine tab: change the password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    @Test
    public void changingThePasswordRefusesBadInputAndTheOldOneNoLongerLogsIn() {
        Host host = onAccountSecurity("bob");
        // Each row holds the old password, the new password and the toast it must cause; none of
        // them leave the screen.
        String[][] refused = {
                {"", "654321", "原密码不能为空"},
                {"123456", "12345", "密码至少为6位"},
                {"123456", "123456", "新密码不能与原密码相同"},
        };
        for (String[] r : refused) {
            host.type("edt_old_password", r[0]);
            host.type("edt_new_password", r[1]);
            host.click("btn_confirm_modify_password");
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
            assertEquals(AccountSecurityActivity.class, host.top().getClass());
        }
        // A wrong old password passes the local checks but the server refuses the change.
        host.type("edt_old_password", "000000");
        host.type("edt_new_password", "654321");
        host.click("btn_confirm_modify_password");
        assertEquals("密码修改失败", ShadowToast.getTextOfLatestToast());

        String token = AccountUtil.getToken();
        // Only the old field is retyped; the new field still holds the value typed before, so the
        // change is to that one.
        host.type("edt_old_password", "123456");
        host.click("btn_confirm_modify_password");
        assertEquals("密码修改成功.", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class, host.top().getClass());
        // A successful change returns to home and replaces the stored token.
        assertNotEquals(token, AccountUtil.getToken());

        // the stored token still opens the profile; the old password no longer logs in, the new one does
        host.launch();
        host.waitSeconds(3);
        assertEquals(HomeActivity.class, host.top().getClass());
        host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        host.type("edt_login_name", "bob");
        host.type("edt_login_password", "123456");
        host.click("btn_login");
        // The old password is refused and the login screen stays; the new one, typed next, opens
        // home.
        assertEquals(LoginActivity.class, host.top().getClass());
        host.type("edt_login_password", "654321");
        host.click("btn_login");
        assertEquals(HomeActivity.class, host.top().getClass());
    }

    @Test
    public void loggingOutForgetsTheAccountAndTheNextStartOffersTheLoginChoices() {
        Host host = onAccountSecurity("alice");
        host.click("btn_account_security_logout");
        assertEquals(LoginWaysActivity.class, host.top().getClass());
        assertEquals("", AccountUtil.getToken());
        // Logout empties the token, sets the id to -1 and signs out of the chat service.
        assertEquals(-1, AccountUtil.getId());
        assertNull(EMChatManager.getInstance().getCurrentUser());
        // LoginWaysActivity is the only activity left, so back leaves none.
        host.back();
        assertNull(host.top());

        host.launch();
        host.waitSeconds(3);
        // With no token saved, the welcome screen leads to the login choices.
        assertEquals(LoginWaysActivity.class, host.top().getClass());
    }

    /** Logs in through the login screen and opens account security from the Mine tab. */
    private static Host onAccountSecurity(String name) {
        Host host = new Host().logInFromStart(name);
        assertFalse(AccountUtil.getToken().isEmpty());
        host.click("home_mine_layout");
        host.click("mine_account_security_view");
        assertEquals(AccountSecurityActivity.class, host.top().getClass());
        return host;
    }
}
