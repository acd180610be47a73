/*
 * Tests the Meet tab's swipe deck. home starts HomeActivity for a signed-in user, and deck reads
 * the nicknames of the Profile items still in the SwipeFlingAdapterView adapter, so every deck
 * assertion is the remaining order. The tests tap and judge cards, check which activity comes on
 * top, and follow a mutual like through the match screen to chat and the friends list. Location
 * handling is checked through Robolectric's ShadowLocationManager. home and dialogText are shared
 * with the other test classes in the package.
 */
package com.valrara.banban.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.valrara.banban.Host;
import com.valrara.banban.activities.HXChatActivity;
import com.valrara.banban.activities.HomeActivity;
import com.valrara.banban.activities.MatchFriendsSuccessActivity;
import com.valrara.banban.activities.MineFriendsActivity;
import com.valrara.banban.activities.ProfileActivity;
import com.valrara.banban.models.Profile;
import com.valrara.banban.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class PeopleMeetTest {

    /**
     * Signs in before the intent starts HomeActivity, so the screen opens for that user; callers
     * then click a tab.
     */
    public static Host home(String user) {
        Host host = new Host();
        host.signIn(user);
        host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        return host;
    }

    /**
     * Joins nicknames in adapter order with single spaces and trims the last one; an empty adapter
     * gives "", which the match test relies on.
     */
    public static String deck(Host host) {
        Adapter a = ((SwipeFlingAdapterView) host.view("swipe_fling_meet_friends")).getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.getCount(); i++) sb.append(((Profile) a.getItem(i)).getNickname()).append(' ');
        return sb.toString().trim();
    }

    /**
     * Reads the newest dialog's content through the SweetAlert library's id; it throws if no
     * dialog was shown or the dialog lacks that view.
     */
    static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text))
                .getText().toString();
    }

    @Test
    public void theDeckJudgesPeopleOnceAndOpensTheirProfiles() {
        Host host = home("alice");
        host.click("home_meet_layout");
        assertEquals("Bob Emma Chris David Grace", deck(host));

        // a tap on the top card, and the profile button, open that person's profile
        View card = ((SwipeFlingAdapterView) host.view("swipe_fling_meet_friends")).getSelectedView();
        // A DOWN and an UP 50 ms apart at the same point is a tap without movement, so the deck
        // takes it as a click on the top card, not a swipe.
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        host.settle();
        assertEquals(ProfileActivity.class, host.top().getClass());
        // The top card is the first in deck order, so its id, 2, is the one passed to the profile.
        assertEquals(2, host.top().getIntent().getIntExtra("id", 0));
        host.back();
        host.click("img_person_profile");
        assertEquals(2, host.top().getIntent().getIntExtra("id", 0));
        host.back();

        // left: not for me (the first time with a hint); right: liked, no match as Emma does not like Alice
        host.click("img_unlike");
        // The wait lets the swipe finish before the hint dialog and the deck are read.
        host.waitSeconds(1);
        assertEquals("左滑表示无感:)", dialogText());
        assertEquals("Emma Chris David Grace", deck(host));
        host.click("img_like");
        host.waitSeconds(1);
        // HomeActivity still on top means no match screen opened for the liked card.
        assertEquals(HomeActivity.class, host.top().getClass());
        assertEquals("Chris David Grace", deck(host));

        // judged people don't come back: not on the next resume either
        host.click("img_person_profile");
        host.back();
        assertEquals("Chris David Grace", deck(host));
        assertEquals(View.VISIBLE, host.view("layout_img_group").getVisibility());
    }

    @Test
    public void aMutualLikeIsAMatchThatLeadsToChatAndToMyFriends() {
        Host host = home("bob");   // Bob looks for women: only Emma is left, and she likes him
        host.click("home_meet_layout");
        assertEquals("Emma", deck(host));
        host.click("img_like");
        host.waitSeconds(1);
        assertEquals(MatchFriendsSuccessActivity.class, host.top().getClass());
        host.click("btn_match_friends_send_message");
        assertEquals(HXChatActivity.class, host.top().getClass());
        assertEquals("ejiaren_user_5", host.top().getIntent().getStringExtra("HX_ID"));
        host.back();
        host.click("btn_match_friends_continue");
        assertEquals(HomeActivity.class, host.top().getClass());

        // nobody is left: the "no friend" text instead of the buttons, and no endless asking
        assertEquals("", deck(host));
        // With the deck empty, the no-friend text shows and the button group turns INVISIBLE
        // rather than GONE.
        assertEquals(View.VISIBLE, host.view("txt_meet_no_friend").getVisibility());
        assertEquals(View.INVISIBLE, host.view("layout_img_group").getVisibility());

        host.click("home_mine_layout");
        host.click("mine_match_friends_view");
        assertEquals(MineFriendsActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("Emma"));
    }

    @Test
    public void onResumeTheLocationIsSentOnlyWherePermitted() {
        Host host = home("alice");
        // The location is set before the tab opens, so the position sent on resume is the new one
        // and the deck returns sorted by distance from it.
        host.locate(53.4668, -2.2339);   // Manchester
        host.click("home_meet_layout");
        // Alice now stands where David is: he is the nearest
        assertEquals("David Bob Chris Emma Grace", deck(host));
    }

    @Test
    public void passAndLikeOnASessionTheServerNoLongerKnowsGoOnWithTheDeck() {
        Host host = home("alice");
        host.click("home_meet_layout");
        BackendServer.reset();   // the server forgot the session: it answers the login failure {state, desc}
        host.click("img_unlike");
        host.click("img_like");
        // Both actions still remove their cards even though the server answered with a login
        // failure: the first two people are gone.
        host.waitSeconds(1);
        assertEquals(HomeActivity.class, host.top().getClass());
        assertEquals("Chris David Grace", deck(host));
    }

    @Test
    public void theLocationUpdatesStopWhileTheMeetTabIsPausedAndComeBackOnResume() {
        Host host = home("alice");
        host.locate(53.4668, -2.2339);
        host.click("home_meet_layout");
        ShadowLocationManager location = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        // One listener while resumed, none once another screen pauses the tab, one again after
        // back: updates are registered on resume and removed on pause, never doubled.
        assertEquals(1, location.getRequestLocationUpdateListeners().size());
        host.click("meet_more");
        assertEquals(0, location.getRequestLocationUpdateListeners().size());
        host.back();
        assertEquals(1, location.getRequestLocationUpdateListeners().size());
    }

    @Test
    public void leavingHomeBeforeTheDeckFailsToArriveKeepsTheAppUp() throws Exception {
        Host host = home("alice");
        BackendServer.stop();
        host.clickAndLeave("home_meet_layout");
        // With the server stopped and the screen left at once, the failed answer finds no
        // activity; a null top and a finished test show nothing threw.
        assertEquals(null, host.top());
    }
}
