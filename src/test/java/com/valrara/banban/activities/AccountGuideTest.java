package com.valrara.banban.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrara.banban.Host;
import com.valrara.banban.models.User;
import com.valrara.banban.network.PersonalProfileClient;
import com.valrara.banban.models.PersonalInfo;
import com.valrara.banban.utils.AccountUtil;

import java.io.File;
import java.util.Collections;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The new user's guide: first page, school and labels, then home; the server keeps what was chosen. */
@RunWith(RobolectricTestRunner.class)
public class AccountGuideTest {

    @After
    public void uninstall() {
        // A null account removes the one installed for WEIXIN.
        UMShareAPI.installAccount(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void aNewUserFillsTheGuideAndLandsOnHome() throws Exception {
        Host host = new Host();
        host.launch();
        // Lets the start screen's delayed work run before its WEIXIN button is clicked.
        host.waitSeconds(3);
        // Installed after launch and before the click, so the WEIXIN login finds an account with
        // this openid.
        UMShareAPI.installAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "o-guide"));
        host.click("btn_wx_login");
        assertEquals(ProfileGuideFirstActivity.class, host.top().getClass());
        host.click("btn_guide_first_next");
        assertEquals("还没有上传头像哦", ShadowToast.getTextOfLatestToast());

        // head picture: the gallery, then the crop screen, which writes the picture where it is told
        host.click("llayout_guide_head");
        // The head picture is asked for by an implicit ACTION_PICK, which Host holds as an outside
        // request.
        assertEquals(Intent.ACTION_PICK, host.outsideRequest().getAction());
        host.pick(new File("src/main/res/drawable/ic_ban_ban.png"));
        assertEquals("上传头像成功", ShadowToast.getTextOfLatestToast());

        // nickname: empty and reserved words are refused
        host.click("llayout_guide_nickname");
        assertEquals(ProfileNickActivity.class, host.top().getClass());
        host.click("profile_nick_save_view");
        assertEquals("不能保存,昵称未填写", ShadowToast.getTextOfLatestToast());
        host.type("profile_nick_edit_view", "伴伴客服");
        host.click("profile_nick_save_view");
        assertEquals("昵称不应该含有关键字伴伴", ShadowToast.getTextOfLatestToast());
        host.type("profile_nick_edit_view", "小admin");
        host.click("profile_nick_save_view");
        assertEquals("昵称不应该含有关键字admin", ShadowToast.getTextOfLatestToast());
        host.type("profile_nick_edit_view", "Neo");
        host.click("profile_nick_save_view");
        assertEquals("Neo", text(host, "txt_guide_nickname"));

        host.click("llayout_guide_gender");
        // The gender dialog's rows are plain strings, so clickItem matches "女" directly.
        clickItem(host, ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), "女");
        assertEquals("女", text(host, "txt_guide_gender"));

        host.click("llayout_guide_birthday");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is May, shown as 1999-05-17 below.
        picker.updateDate(1999, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button is clicked past Host, so settle must run the work it queued.
        host.settle();
        assertEquals("1999-05-17", text(host, "txt_guide_birthday"));

        host.click("llayout_guide_address");
        clickItem(host, (ListView) host.view("list_address_country"), "英国");
        assertEquals(ProfileAddressCityActivity.class, host.top().getClass());
        // After a city is chosen, both address screens are gone and the guide's first page is on
        // top again.
        clickItem(host, (ListView) host.view("list_address_city"), "曼彻斯特");
        assertEquals(ProfileGuideFirstActivity.class, host.top().getClass());
        assertEquals("曼彻斯特", text(host, "txt_guide_address"));
        // a country without cities is its own city
        host.click("llayout_guide_address");
        clickItem(host, (ListView) host.view("list_address_country"), "新西兰");
        assertEquals(ProfileGuideFirstActivity.class, host.top().getClass());
        assertEquals("新西兰", text(host, "txt_guide_address"));

        host.click("btn_guide_first_next");
        assertEquals(ProfileSchoolActivity.class, host.top().getClass());
        clickItem(host, (ListView) host.view("profile_school_list"), "帝国理工学院");
        assertEquals(ProfileLabelActivity.class, host.top().getClass());
        host.click("btn_labels_complete");
        assertEquals("至少选择一个标签.", ShadowToast.getTextOfLatestToast());
        clickItem(host, (ListView) host.view("list_labels"), "旅行");
        clickItem(host, (ListView) host.view("list_labels"), "音乐");
        host.click("btn_labels_complete");
        assertEquals(HomeActivity.class, host.top().getClass());

        // Reads the profile through the app's own client, so the asserts check what the server
        // kept rather than what the screens show.
        User user = new Gson().fromJson(new PersonalProfileClient().getPersonalProfileJson(AccountUtil.getId()),
                PersonalInfo.class).getUser();
        assertEquals("Neo", user.getNickname());
        // The second gender row, 女, is stored as 2.
        assertEquals(2, user.getGender());
        assertEquals("1999-05-17", user.getBirthday());
        // Only the last address choice is kept, and the country doubles as the city.
        assertEquals("新西兰", user.getCity().getCountryname());
        assertEquals("新西兰", AccountUtil.getCity());
        assertEquals("帝国理工学院", user.getLike_school());
        assertArrayEquals(new String[]{"旅行", "音乐"}, user.getTags());
        assertTrue(user.getProfile_image_url().startsWith("http://api.example:8080/img/"));
        assertEquals(0, user.getNewUser());
        assertEquals("Neo", AccountUtil.getNickName());
    }

    private static String text(Host host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** Clicks the row whose item reads as the text (a String, or a model whose name it is). */
    private static void clickItem(Host host, ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Items are either plain strings or models with a getName method, which nameOf reads
            // by reflection.
            String name = item instanceof String ? (String) item : nameOf(item);
            if (text.equals(name)) {
                // A new row view comes from the adapter, so the row does not need to be laid out;
                // the list's listener gets position i and the adapter's id.
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                host.settle();
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    private static String nameOf(Object item) {
        try {
            // An item without a public getName fails the test as an AssertionError.
            return (String) item.getClass().getMethod("getName").invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void leavingAGuideStepBeforeItsAnswerKeepsTheAppUp() throws Exception {
        Host host = new Host();
        // signIn skips the login screens, so only the guide screens under test are on the stack.
        host.signIn("alice");
        Application app = RuntimeEnvironment.getApplication();
        host.start(new Intent(app, ProfileGuideFirstActivity.class));
        host.click("llayout_guide_head");
        host.pick(new File("src/main/res/drawable/ic_ban_ban.png"));
        host.click("llayout_guide_nickname");
        host.type("profile_nick_edit_view", "Neo");
        host.click("profile_nick_save_view");
        host.click("llayout_guide_gender");
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        host.click("llayout_guide_birthday");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.click("llayout_guide_address");
        clickItem(host, (ListView) host.view("list_address_country"), "新西兰");
        // The next step's work stays queued until the guide page has been left; settle must still
        // succeed.
        host.clickAndLeave("btn_guide_first_next");

        host.start(new Intent(app, ProfileGuideFirstActivity.class));
        host.click("llayout_guide_head");
        host.pickAndLeave(new File("src/main/res/drawable/ic_ban_ban.png"));

        host.start(new Intent(app, ProfileSchoolActivity.class).putExtra("isGuide", true));
        ((ListView) host.view("profile_school_list")).performItemClick(null, 0, 0);
        host.leave();
        host.start(new Intent(app, ProfileLabelActivity.class).putExtra("isGuide", true));
        ((ListView) host.view("list_labels")).setItemChecked(0, true);
        host.clickAndLeave("btn_labels_complete");
        // After the last leave, every screen opened here has finished and been destroyed.
        assertNull(host.top());
    }
}
