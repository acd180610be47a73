package com.valrara.banban.tmpscreens2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.valrara.banban.Host;
import com.valrara.banban.activities.*;
import com.valrara.banban.utils.AccountUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Screens2ScratchTest {
    private Intent i(Class<?> c) { return new Intent(RuntimeEnvironment.getApplication(), c); }

    private void item(Host host, String list, int pos) {
        ListView lv = (ListView) host.view(list);
        lv.measure(0, 0); lv.layout(0, 0, 360, 2000);
        System.out.println("S2 list " + list + " count=" + lv.getCount());
        lv.performItemClick(null, pos, 0);
        host.settle();
    }

    @Test
    public void all() throws Exception {
        Host host = new Host();
        host.start(i(LoginActivity.class));
        host.type("edt_login_name", "bob");
        host.type("edt_login_password", "123456");
        host.click("btn_login");
        System.out.println("S2 home top=" + host.top().getClass().getSimpleName() + "\n" + host.texts());
        ListView services = (ListView) host.view("list_info_services_class");
        System.out.println("S2 services list count=" + services.getCount());
        host.click("home_info_layout");
        System.out.println("S2 info:\n" + host.texts());
        host.click("home_message_layout");
        System.out.println("S2 message:\n" + host.texts());
        HXChatActivity.actionStart(host.top(), "ejiaren_user_1");
        host.settle();
        System.out.println("S2 chat top=" + host.top().getClass().getSimpleName());
        host.type("ease_chat_input", "hello alice");
        host.click("ease_chat_send");
        host.back();
        System.out.println("S2 message after chat top=" + host.top().getClass().getSimpleName() + "\n" + host.texts());
        item(host, "list_message_conversations", 0);
        System.out.println("S2 row opens " + host.top().getClass().getSimpleName());
        host.back();

        host.start(i(ProfileEditActivity.class));
        host.click("edit_profile_address_view");
        item(host, "list_address_country", 0);
        System.out.println("S2 city top=" + host.top().getClass().getSimpleName() + "\n" + host.texts());
        item(host, "list_address_city", 1);
        System.out.println("S2 after city top=" + host.top().getClass().getSimpleName() + "\n" + host.texts());

        host.start(i(PrivateServiceActivity.class));
        host.click("llayout_private_service_airport");
        System.out.println("S2 airport top=" + host.top().getClass().getSimpleName() + "\n" + host.texts());
        item(host, "list_private_service_airport", 1);
        System.out.println("S2 after airport top=" + host.top().getClass().getSimpleName() + "\n" + host.texts());

        host.start(i(CertifySchoolActivity.class));
        System.out.println("S2 certify:\n" + host.texts());
        host.click("btn_certify_submit");
        System.out.println("S2 toast=" + ShadowToast.getTextOfLatestToast());
        host.click("llayout_certify_speciality");
        System.out.println("S2 speciality top=" + host.top().getClass().getSimpleName());
        host.type("search_certify_speciality", "x");
        android.widget.SearchView sv = (android.widget.SearchView) host.view("search_certify_speciality");
        sv.setQuery("jin", false);
        host.settle();
        item(host, "list_certify_speciality", 0);
        System.out.println("S2 after speciality:\n" + host.texts());
        host.click("btn_certify_submit");
        System.out.println("S2 toast=" + ShadowToast.getTextOfLatestToast());
        Fragment f = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(
                host.top().getResources().getIdentifier("host_certify_school", "id", host.top().getPackageName()));
        java.lang.reflect.Field bf = f.getClass().getDeclaredField("mStudentCardBitmap");
        bf.setAccessible(true);
        bf.set(f, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        host.click("btn_certify_submit");
        System.out.println("S2 submit top=" + host.top().getClass().getSimpleName() + " toast=" + ShadowToast.getTextOfLatestToast()
                + " studAuth=" + AccountUtil.getStudAuth() + " prof=" + AccountUtil.getProfessionName());
    }
}
