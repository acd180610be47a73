/*
 * Exercises HXChatActivity, opened straight through actionStart for the partner "ejiaren_user_2"
 * after logging in from the start. menu opens the chat's popup menu, choose fires that popup's
 * item listener and settles, conversation joins the list adapter's items one per line, and
 * chatShown tells whether the chat view is visible. The tests cover the partner's title, kept
 * messages and menu destinations, adding and removing the blacklist with its effect on the meet
 * deck, a session the server forgot, and leaving early or recreating.
 */
package com.valrara.banban.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.valrara.banban.Host;
import com.valrara.banban.R;
import com.valrara.banban.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class PeopleChatTest {

    /**
     * Must run before choose, which always works on the latest popup.
     */
    private static Menu menu(Host host) {
        host.click("llayout_chat_more");
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    private static void choose(Host host, int item) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener directly instead of tapping; settle then runs whatever the item
        // started.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        host.settle();
    }

    private static String conversation(Host host) {
        ListView list = (ListView) host.view("ease_chat_list");
        StringBuilder sb = new StringBuilder();
        // Each item's string form is followed by a newline, so endsWith checks the last message.
        for (int i = 0; i < list.getAdapter().getCount(); i++) sb.append(list.getAdapter().getItem(i)).append('\n');
        return sb.toString();
    }

    private static boolean chatShown(Host host) {
        // Blacklisting hides the first child of the container instead of removing it, so its
        // visibility shows whether the chat is open.
        return ((ViewGroup) host.view("hx_chat_container")).getChildAt(0).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theChatShowsThePartnerKeepsMessagesAndItsMenuLeadsOn() {
        Host host = new Host().logInFromStart("alice");
        HXChatActivity.actionStart(RuntimeEnvironment.getApplication(), "ejiaren_user_2");
        host.settle();
        assertEquals("Bob", ((TextView) host.view("txt_chat_title")).getText().toString());
        assertTrue(chatShown(host));
        host.type("ease_chat_input", "周末一起去看展吗");
        host.click("ease_chat_send");
        // The sent message ends the list as "nickname: text"; reopening the chat shows it again,
        // so the history outlives the activity.
        assertTrue(conversation(host).endsWith("Alice: 周末一起去看展吗\n"));
        host.back();
        HXChatActivity.actionStart(RuntimeEnvironment.getApplication(), "ejiaren_user_2");
        host.settle();
        assertTrue(conversation(host).endsWith("Alice: 周末一起去看展吗\n"));

        menu(host);
        choose(host, R.id.chat_menu_view);
        assertEquals(ProfileActivity.class, host.top().getClass());
        // Both menu items pass the partner's user id, 2, the number after the chat user prefix.
        assertEquals(2, host.top().getIntent().getIntExtra("id", 0));
        host.back();
        menu(host);
        choose(host, R.id.chat_menu_report);
        assertEquals(ReportActivity.class, host.top().getClass());
        assertEquals(2, host.top().getIntent().getIntExtra("id", 0));
    }

    @Test
    public void theBlacklistIsCheckedAgainAfterEachChangeAndKeepsThePartnerOffTheDeck() {
        Host host = new Host().logInFromStart("alice");
        HXChatActivity.actionStart(RuntimeEnvironment.getApplication(), "ejiaren_user_2");
        host.settle();
        // Before blacklisting only the add item is visible; afterwards the remove item takes its
        // place.
        assertFalse(menu(host).findItem(R.id.chat_menu_blacklist_remove).isVisible());
        choose(host, R.id.chat_menu_blacklist);
        assertFalse(chatShown(host));
        assertEquals(View.VISIBLE, host.view("txt_hx_chat_blacklist").getVisibility());
        assertTrue(menu(host).findItem(R.id.chat_menu_blacklist_remove).isVisible());
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.chat_menu_blacklist).isVisible());

        // the server keeps it: a reopened chat is hidden too, and Bob is off the meet deck
        host.back();
        HXChatActivity.actionStart(RuntimeEnvironment.getApplication(), "ejiaren_user_2");
        host.settle();
        assertFalse(chatShown(host));
        host.back();
        host.click("home_meet_layout");
        // PeopleMeetTest.deck lists the names on the meet deck; the blacklisted partner is missing
        // until removal puts them back at the front.
        assertEquals("Emma Chris David Grace", com.valrara.banban.fragments.PeopleMeetTest.deck(host));

        HXChatActivity.actionStart(RuntimeEnvironment.getApplication(), "ejiaren_user_2");
        host.settle();
        menu(host);
        choose(host, R.id.chat_menu_blacklist_remove);
        assertTrue(chatShown(host));
        assertEquals(View.GONE, host.view("txt_hx_chat_blacklist").getVisibility());
        host.back();
        assertEquals("Bob Emma Chris David Grace", com.valrara.banban.fragments.PeopleMeetTest.deck(host));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsStillOpensTheChat() {
        Host host = new Host().logInFromStart("alice");
        BackendServer.reset();   // the server forgot the session: it answers the login failure {state, desc}
        HXChatActivity.actionStart(RuntimeEnvironment.getApplication(), "ejiaren_user_2");
        host.settle();
        // Even with the failed session, the title and the chat must still show.
        assertEquals("Bob", ((TextView) host.view("txt_chat_title")).getText().toString());
        assertTrue(chatShown(host));
    }

    @Test
    public void leavingTheChatBeforeThePartnerArrivesAndRecreatingItKeepOneChat() {
        Host host = new Host().logInFromStart("alice");
        HXChatActivity.actionStart(RuntimeEnvironment.getApplication(), "ejiaren_user_2");
        // host.leave() quits before the partner lookup answers, and the late reply must leave
        // HomeActivity on top.
        host.leave();
        assertEquals(HomeActivity.class, host.top().getClass());
        HXChatActivity.actionStart(RuntimeEnvironment.getApplication(), "ejiaren_user_2");
        host.settle();
        host.recreate();
        // After recreation the container holds a single child, so the restored chat view is not
        // added a second time.
        assertEquals(1, ((ViewGroup) host.view("hx_chat_container")).getChildCount());
        assertTrue(chatShown(host));
    }
}
