/*
 * Drives the meet tab's popularity rank as a signed-in user would, under Robolectric, and checks
 * the screens and toasts that follow. The first test goes from Home to RankActivity, reads the tip
 * and the list, opens the second row's profile, comes back and tries sharing. The second test
 * leaves while the rank is still loading and expects Home on top. Both tests start from
 * PeopleMeetTest.home, so they share its sign-in and setup.
 */
package com.valrara.banban.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrara.banban.Host;
import com.valrara.banban.R;
import com.valrara.banban.activities.HomeActivity;
import com.valrara.banban.activities.ProfileActivity;
import com.valrara.banban.activities.RankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PeopleRankTest {

    @Test
    public void theRankListsTheMostLikedOpensTheirProfilesAndShareTellsItFailed() {
        Host host = PeopleMeetTest.home("alice");
        host.click("home_meet_layout");
        host.click("meet_rank_view");
        assertEquals(RankActivity.class, host.top().getClass());
        assertEquals("你收到了3个喜欢，人气排名第1位", ((TextView) host.view("txt_meet_rank_tip")).getText().toString());
        RecyclerView list = (RecyclerView) host.view("recycler_meet_rank_top_10");
        assertEquals(7, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // line relies on the loaded list already showing its second row.
        android.view.View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Grace", ((TextView) second.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("2", ((TextView) second.findViewById(R.id.txt_love_num)).getText().toString());

        second.findViewById(R.id.llayout_rank_item).performClick();
        // settle lets the activity started by the click come up before host.top() is read.
        host.settle();
        assertEquals(ProfileActivity.class, host.top().getClass());
        // The profile gets the tapped person's id as the int extra "id". The default 0 would show
        // here if the extra were missing, and Grace's id is 7.
        assertEquals(7, host.top().getIntent().getIntExtra("id", 0));
        host.back();

        host.click("llayout_rank_share");
        assertEquals("分享失败了.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheRankBeforeItArrivesKeepsTheAppUp() {
        Host host = PeopleMeetTest.home("alice");
        host.click("home_meet_layout");
        // The rank is requested and the screen is left before the reply. The late answer must then
        // leave the app running, with Home on top.
        host.clickAndLeave("meet_rank_view");
        assertEquals(HomeActivity.class, host.top().getClass());
    }
}
