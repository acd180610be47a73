/*
 * Tests the profile editor reached from the Mine tab. shown reads the five summary text views,
 * labels reads the label rows laid out, and slots turns the four head image slots into a pattern
 * such as "xx..", where x marks a slot whose content description says it holds a picture. Child
 * screens are driven through their list views, and dialogs are taken from ShadowDialog as the
 * latest shown. The save button sends the edits to the server; the tests check the result on the
 * Mine screen, after reopening the editor, and with the server stopped.
 */
package com.valrara.banban.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrara.banban.Host;
import com.valrara.banban.R;
import com.valrara.banban.activities.HomeActivity;
import com.valrara.banban.activities.ProfileEditActivity;
import com.valrara.banban.server.BackendServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PeopleProfileEditTest {

    /**
     * Every field is followed by '|', so five fields give five bars, the last one trailing.
     */
    private static String shown(Host host) {
        StringBuilder sb = new StringBuilder();
        for (String id : new String[]{"nick", "gender", "address", "birthday", "university"}) {
            sb.append(((TextView) host.view("profile_edit_" + id)).getText()).append('|');
        }
        return sb.toString();
    }

    /**
     * Only children of the RecyclerView are read, so labels that are not laid out would be missing
     * from the result.
     */
    private static String labels(Host host) {
        RecyclerView labels = (RecyclerView) host.view("recycler_profile_edit_labels");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < labels.getChildCount(); i++) {
            sb.append(((TextView) labels.getChildAt(i).findViewById(R.id.txt_label)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * A fresh row view from getView is passed with the position as both position and id, which
     * fires the item listener as a tap would.
     */
    private static void pick(Host host, String listId, int position) {
        ListView list = (ListView) host.view(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        host.settle();
    }

    /**
     * The suffixes "", "_2", "_3", "_4" name the four slot views in order; equals is called on the
     * content description, so a slot without one would throw.
     */
    private static String slots(Host host) {
        StringBuilder sb = new StringBuilder();
        for (String n : new String[]{"", "_2", "_3", "_4"}) {
            sb.append(host.view("img_profile_edit_head" + n).getContentDescription().equals("已有头像") ? 'x' : '.');
        }
        return sb.toString();
    }

    /**
     * Clicks the slot, treats the newest dialog as its AlertDialog menu, and clicks the given item
     * by position with no view.
     */
    private static void contextItem(Host host, String slot, int item) {
        host.click(slot);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, item, item);
        host.settle();
    }

    @Test
    public void theEditsGoThroughTheChildScreensAndAreSavedForMineAndTheServer() throws Exception {
        Host host = PeopleMeetTest.home("alice");
        host.click("home_mine_layout");
        host.click("mine_edit_view");
        assertEquals("Alice|女|伦敦|1998-03-15|伦敦大学学院|", shown(host));
        // Two of the four slots hold a picture before any edit.
        assertEquals("xx..", slots(host));

        host.click("edit_profile_nick_view");
        host.type("profile_nick_edit_view", "Ally");
        host.click("profile_nick_save_view");
        host.click("edit_profile_gender_view");
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        host.click("edit_profile_address_view");
        pick(host, "list_address_country", 1);
        pick(host, "list_address_city", 0);
        host.click("edit_profile_birthday_view");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month: (1999, 0, 2) is shown as 1999-01-02.
        date.updateDate(1999, 0, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.click("edit_profile_current_status_view");
        pick(host, "profile_current_status_list", 0);
        host.click("edit_profile_university_view");
        pick(host, "profile_school_list", 1);
        host.click("edit_profile_labels_view");
        ((ListView) host.view("list_labels")).setItemChecked(3, true);
        host.click("btn_labels_complete");
        assertEquals(ProfileEditActivity.class, host.top().getClass());
        assertEquals("Ally|男|纽约|1999-01-02|帝国理工学院|", shown(host));
        assertEquals("还没开始，混迹在国内 (⊙o⊙)", ((TextView) host.view("profile_edit_current_status")).getText().toString());
        assertEquals("摄影 旅行 美食 篮球 电影", labels(host));

        // a picture into the first empty slot (uploaded at once), another one as head
        host.click("img_profile_edit_head_3");
        host.pick(new File("src/main/res/drawable/ic_ban_ban.png"));
        assertEquals("xxx.", slots(host));
        contextItem(host, "img_profile_edit_head_2", 1);
        host.click("ripple_profile_edit_save");
        // The wait lets the save answer arrive; HomeActivity on top means the editor closed only
        // after a successful save.
        host.waitSeconds(3);
        assertEquals(HomeActivity.class, host.top().getClass());
        assertEquals("Ally", ((TextView) host.view("txt_mine_intro_name")).getText().toString());
        assertEquals("纽约", ((TextView) host.view("txt_mine_intro_city")).getText().toString());

        host.click("mine_edit_view");
        assertEquals("Ally|男|纽约|1999-01-02|帝国理工学院|", shown(host));
        assertEquals("摄影 旅行 美食 篮球 电影", labels(host));
        assertEquals("xxx.", slots(host));
        contextItem(host, "img_profile_edit_head_2", 2);
        // Emptying slot 2 turns xxx. into xx.., not x.x., so the remaining pictures stay packed
        // from the first slot.
        assertEquals("xx..", slots(host));
        host.click("ripple_profile_edit_save");
        host.waitSeconds(3);
        host.click("mine_edit_view");
        // Reopening after the second save shows the removal was stored, not just shown.
        assertEquals("xx..", slots(host));
    }

    private static Host edit() {
        Host host = PeopleMeetTest.home("alice");
        host.click("home_mine_layout");
        host.click("mine_edit_view");
        return host;
    }

    @Test
    public void aLongPressedSlotIsTheOneItsMenuActsOnAndAnEmptiedSlotHasNoMenu() {
        Host host = edit();
        // A long press opens the same menu as a click, and its item 2 empties the pressed slot,
        // leaving "x...".
        host.view("img_profile_edit_head_2").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        host.settle();
        assertEquals("x...", slots(host));
        // On the emptied slot, performLongClick returns false because no long-click handler takes
        // it.
        assertFalse(host.view("img_profile_edit_head_2").performLongClick());
    }

    @Test
    public void aFailedSaveSaysSoAndKeepsTheEditsOnScreen() throws Exception {
        Host host = edit();
        host.click("edit_profile_nick_view");
        host.type("profile_nick_edit_view", "Ally");
        host.click("profile_nick_save_view");
        // The server stops only after the nick edit, so just the save fails, and the editor must
        // keep the unsaved nick.
        BackendServer.stop();
        host.click("ripple_profile_edit_save");
        host.waitSeconds(3);
        assertEquals(ProfileEditActivity.class, host.top().getClass());
        assertEquals("保存个人资料失败,请重试.", ShadowToast.getTextOfLatestToast());
        assertEquals("Ally|女|伦敦|1998-03-15|伦敦大学学院|", shown(host));
    }

    @Test
    public void leavingAnEditScreenBeforeItsAnswerKeepsTheAppUp() {
        Host host = PeopleMeetTest.home("alice");
        host.click("home_mine_layout");
        // Each clickAndLeave quits a screen before its answer arrives; the editor must still come
        // back on top, and the final save must still return to HomeActivity after the wait.
        host.clickAndLeave("mine_edit_view");
        host.click("mine_edit_view");
        host.clickAndLeave("edit_profile_address_view");
        host.clickAndLeave("edit_profile_university_view");
        host.clickAndLeave("edit_profile_labels_view");
        assertEquals(ProfileEditActivity.class, host.top().getClass());
        host.clickAndLeave("ripple_profile_edit_save");
        host.waitSeconds(3);
        assertEquals(HomeActivity.class, host.top().getClass());
    }
}
