package com.valrara.banban.tmpsdk;

import android.app.Activity;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.util.PathUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrara.banban.Host;
import com.valrara.banban.activities.*;
import com.valrara.banban.alipay.AliPayTool;
import com.valrara.banban.utils.HXSDKUtil;
import com.valrara.banban.utils.UmengUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SdkScratchTest {
    @Test
    public void all() {
        Host host = new Host();
        HXSDKUtil.login(7);
        System.out.println("SDK user=" + EMChatManager.getInstance().getCurrentUser() + " nick=" + EMChatManager.getInstance().getCurrentUserNick());
        System.out.println("SDK path=" + PathUtil.getInstance().getImagePath());
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), HXChatActivity.class);
        chat.putExtra("HX_ID", "ejiaren_user_2");
        host.start(chat);
        host.type("ease_chat_input", "hello there");
        host.click("ease_chat_send");
        System.out.println("SDK chat top=" + host.top().getClass().getSimpleName() + "\n" + host.texts());
        System.out.println("SDK convs=" + EMChatManager.getInstance().getAllConversations().keySet()
                + " last=" + EMChatManager.getInstance().getConversation("ejiaren_user_2").getLastMessage().getText());
        Activity a = host.top();
        new UmengUtil(a, null, "t", "c", "http://x").openUmengShare();
        System.out.println("SDK share toast=" + ShadowToast.getTextOfLatestToast());
        new AliPayTool(a, "SN1", 1).pay("a", "b", "1.0");
        System.out.println("SDK alipay toast=" + ShadowToast.getTextOfLatestToast());
        HXSDKUtil.logout();
        System.out.println("SDK after logout user=" + EMChatManager.getInstance().getCurrentUser());

        host.start(new Intent(RuntimeEnvironment.getApplication(), LoginWaysActivity.class));
        host.click("btn_qq_login");
        System.out.println("SDK qq toast=" + ShadowToast.getTextOfLatestToast());
        Map<String, String> acc = new HashMap<>();
        acc.put("openid", "abc");
        acc.put("nickname", "Wei");
        acc.put("headimgurl", "http://x/y.png");
        acc.put("sex", "1");
        UMShareAPI.installAccount(SHARE_MEDIA.WEIXIN, acc);
        host.click("btn_wx_login");
        System.out.println("SDK wx top=" + host.top().getClass().getSimpleName() + " toast=" + ShadowToast.getTextOfLatestToast()
                + " hx=" + EMChatManager.getInstance().getCurrentUser());
        UMShareAPI.installAccount(SHARE_MEDIA.WEIXIN, null);
    }
}
