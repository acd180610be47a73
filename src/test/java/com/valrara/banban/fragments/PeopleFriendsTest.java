/*
 * Checks the two friend lists reached from the Mine tab: matched friends and the people who liked
 * the user. rows reads each RecyclerView row's name and whether its chat icon is visible, and
 * clickRow taps a row so the test can check which activity opens and with which extra. The home
 * screen comes from PeopleMeetTest.home, so the server's seeded likes decide which rows appear. A
 * second test leaves while the list is still loading.
 */
package com.valrara.banban.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrara.banban.Host;
import com.valrara.banban.R;
import com.valrara.banban.activities.HXChatActivity;
import com.valrara.banban.activities.HomeActivity;
import com.valrara.banban.activities.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeopleFriendsTest {

    /**
     * Each row adds its name, then "+chat" when the chat icon is visible or a space when not; trim
     * drops the last space. findViewHolderForAdapterPosition gives null for rows that are not laid
     * out, so only lists that fit on screen can be read.
     */
    private static String rows(Host host) {
        RecyclerView list = (RecyclerView) host.view("match_friends_recycler_view");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            sb.append(((TextView) row.findViewById(R.id.txt_mine_friends_item_name)).getText())
                    .append(row.findViewById(R.id.img_mine_friends_item_chat).getVisibility() == View.VISIBLE ? "+chat " : " ");
        }
        return sb.toString().trim();
    }

    private static void clickRow(Host host, int position) {
        ((RecyclerView) host.view("match_friends_recycler_view")).findViewHolderForAdapterPosition(position)
                .itemView.performClick();
        // Settling lets the started activity reach the top before the caller checks it.
        host.settle();
    }

    @Test
    public void matchedFriendsOpenTheChatAndWhoLikedMeOpensTheProfile() {
        Host host = PeopleMeetTest.home("alice");   // Bob, Chris and Frank like Alice; she likes Frank
        host.click("home_mine_layout");
        host.click("mine_match_friends_view");
        assertEquals("配对好友", ((TextView) host.view("txt_friends_toolbar_title")).getText().toString());
        assertEquals("Frank+chat", rows(host));
        clickRow(host, 0);
        assertEquals(HXChatActivity.class, host.top().getClass());
        assertEquals("ejiaren_user_6", host.top().getIntent().getStringExtra("HX_ID"));
        // Two backs leave the chat and the matched list, returning to the Mine screen for the
        // second entry.
        host.back();
        host.back();

        host.click("mine_love_me_view");
        assertEquals("Frank Chris Bob", rows(host));
        // Row 1 is the middle of the three, and its profile must open with id 3.
        clickRow(host, 1);
        assertEquals(ProfileActivity.class, host.top().getClass());
        assertEquals(3, host.top().getIntent().getIntExtra("id", 0));
    }

    @Test
    public void leavingTheFriendsBeforeTheyArriveKeepsTheAppUp() {
        Host host = PeopleMeetTest.home("alice");
        host.click("home_mine_layout");
        // Leaving before the list answers must keep HomeActivity on top, so the late answer
        // neither crashes nor opens another screen.
        host.clickAndLeave("mine_match_friends_view");
        assertEquals(HomeActivity.class, host.top().getClass());
    }
}
