/*
 * Checks the Message tab for a user with no conversations: the empty text shows first. Sending a
 * message through HXChatActivity creates one conversation, whose adapter item is a map with
 * "title" and "lastMessage" keys. Clicking its row reopens the chat for the same HX_ID.
 */
package com.valrara.banban.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.valrara.banban.Host;
import com.valrara.banban.activities.HXChatActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeopleMessageTest {

    @Test
    public void theMessageTabListsMyConversationsAndARowOpensTheChat() {
        Host host = new Host().logInFromStart("grace");
        host.click("home_message_layout");
        assertEquals(View.VISIBLE, host.view("txt_message_empty").getVisibility());

        HXChatActivity.actionStart(host.top(), "ejiaren_user_3");
        host.settle();
        host.type("ease_chat_input", "Hi Chris");
        host.click("ease_chat_send");
        // Returning to the tab must reload the list: the empty text becomes GONE and exactly one
        // row appears.
        host.back();
        assertEquals(View.GONE, host.view("txt_message_empty").getVisibility());
        ListView list = (ListView) host.view("list_message_conversations");
        assertEquals(1, list.getAdapter().getCount());
        Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(0);
        assertEquals("Chris", row.get("title"));
        assertEquals("Hi Chris", row.get("lastMessage"));
        assertTrue(host.texts().contains("Chris\nHi Chris\n"));

        // performItemClick with position 0 and id 0 fires the list's item listener as a tap on the
        // first row would.
        list.performItemClick(list.getChildAt(0), 0, 0);
        host.settle();
        assertEquals(HXChatActivity.class, host.top().getClass());
        assertEquals("ejiaren_user_3", host.top().getIntent().getStringExtra("HX_ID"));
    }
}
