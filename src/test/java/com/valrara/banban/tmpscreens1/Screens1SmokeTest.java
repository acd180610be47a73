package com.valrara.banban.tmpscreens1;

import android.app.Activity;
import android.content.Intent;

import com.valrara.banban.Host;
import com.valrara.banban.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Screens1SmokeTest {
    private Intent i(Class<?> c) { return new Intent(RuntimeEnvironment.getApplication(), c); }

    @Test
    public void all() {
        Host host = new Host();
        host.start(i(LoginActivity.class));
        host.type("edt_login_name", "alice");
        host.type("edt_login_password", "bad");
        host.click("btn_login");
        System.out.println("S1 after bad: " + host.top().getClass().getSimpleName() + " toast=" + ShadowToast.getTextOfLatestToast());
        host.type("edt_login_password", "123456");
        host.click("btn_login");
        System.out.println("S1 after good: " + host.top().getClass().getSimpleName());

        Class<?>[] cs = {ProfileEditActivity.class, SearchConditionsActivity.class, RankActivity.class, FeedbackActivity.class, AccountSecurityActivity.class};
        for (Class<?> c : cs) {
            Activity a = host.start(i(c));
            System.out.println("S1 " + c.getSimpleName() + " top=" + host.top().getClass().getSimpleName() + "\n" + host.texts());
        }
        Intent p = i(ProfileActivity.class); p.putExtra("id", 2);
        host.start(p);
        System.out.println("S1 profile top=" + host.top().getClass().getSimpleName() + "\n" + host.texts());
        host.click("profile_report_view");
        System.out.println("S1 report top=" + host.top().getClass().getSimpleName());
        host.type("edt_report_reason", "spam");
        host.click("btn_report_send");
        System.out.println("S1 after report top=" + host.top().getClass().getSimpleName() + " toast=" + ShadowToast.getTextOfLatestToast());
        Intent o = i(OrderDetailActivity.class); o.putExtra("orderId", 1);
        host.start(o);
        System.out.println("S1 order top=" + host.top().getClass().getSimpleName() + "\n" + host.texts());
        host.start(i(AccountSecurityActivity.class));
        host.click("btn_account_security_logout");
        System.out.println("S1 logout top=" + host.top().getClass().getSimpleName() + " token=[" + com.valrara.banban.utils.AccountUtil.getToken() + "]");
    }
}
