/*
 * Covers logging in from the launch screen, both with the app's own name-and-password form and
 * with the third-party buttons that go through UMShareAPI. Each test launches the app through Host
 * and waits three seconds so the welcome screen hands over to the login choices. Results are read
 * back from AccountUtil's stored token, nickname, gender, origin and id, and from the chat
 * manager's current user, which a successful login sets. The @After hook removes any installed
 * WeChat account so one test's account does not reach the next.
 */
package com.valrara.banban.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrara.banban.Host;
import com.valrara.banban.utils.AccountUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in from the login choices: the app's own account, and a third-party one through Umeng. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @After
    public void uninstall() {
        UMShareAPI.installAccount(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void accountLoginTellsOfAWrongPasswordThenOpensHome() {
        Host host = new Host();
        host.launch();
        // The three seconds let the welcome screen pass to LoginWaysActivity before the button is
        // clicked.
        host.waitSeconds(3);
        host.click("btn_login_ways_ban_ban");
        assertEquals(LoginActivity.class, host.top().getClass());
        host.type("edt_login_name", "alice");
        host.type("edt_login_password", "654321");
        host.click("btn_login");
        // A wrong password keeps the login screen and leaves the stored token empty.
        assertEquals("登录失败,账号或密码错误.", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, host.top().getClass());
        assertEquals("", AccountUtil.getToken());

        host.type("edt_login_password", "123456");
        host.click("btn_login");
        assertEquals(HomeActivity.class, host.top().getClass());
        assertFalse(AccountUtil.getToken().isEmpty());
        assertEquals("Alice", AccountUtil.getNickName());
        // A successful login also signs into the chat service as "ejiaren_user_" plus the server
        // user id, 1 here.
        assertEquals("ejiaren_user_1", EMChatManager.getInstance().getCurrentUser());
    }

    @Test
    public void thirdPartyLoginNeedsTheClientAndAFirstLoginOpensTheGuide() {
        Host host = new Host();
        host.launch();
        host.waitSeconds(3);
        // No QQ account is installed, so the button only toasts and the login choices stay on top.
        host.click("btn_qq_login");
        assertEquals("请先安装QQ客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginWaysActivity.class, host.top().getClass());

        Map<String, String> account = new HashMap<>();
        account.put("openid", "o-neo");
        account.put("nickname", "Neo");
        account.put("sex", "1");
        // With this account installed the WeChat authorisation returns these fields; sex "1" is
        // stored as gender 1 and the origin is stored as 3.
        UMShareAPI.installAccount(SHARE_MEDIA.WEIXIN, account);
        host.click("btn_wx_login");
        // A first third-party login creates the user, so the app opens the first profile guide
        // instead of home.
        assertEquals(ProfileGuideFirstActivity.class, host.top().getClass());
        assertEquals("Neo", AccountUtil.getNickName());
        assertEquals(1, AccountUtil.getGender());
        assertEquals(3, AccountUtil.getFrom());
        assertEquals("ejiaren_user_" + AccountUtil.getId(), EMChatManager.getInstance().getCurrentUser());
    }

    @Test
    public void aNicknameWithTheWordsOfAnErrorReplyStillLogsIn() {
        // The nickname is changed and saved through the profile editor before logging in again;
        // the login must still succeed, issue a new token and return the saved nickname.
        Host host = new Host().logInFromStart("alice");
        host.click("home_mine_layout");
        host.click("mine_edit_view");
        host.click("edit_profile_nick_view");
        host.type("profile_nick_edit_view", "Kate Estate");
        host.click("profile_nick_save_view");
        host.click("ripple_profile_edit_save");
        // Waits for the save request to finish before the current token is read.
        host.waitSeconds(3);

        String token = AccountUtil.getToken();
        host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        host.type("edt_login_name", "alice");
        host.type("edt_login_password", "123456");
        host.click("btn_login");
        assertEquals(HomeActivity.class, host.top().getClass());
        assertNotEquals(token, AccountUtil.getToken());
        assertEquals("Kate Estate", AccountUtil.getNickName());
    }
}
