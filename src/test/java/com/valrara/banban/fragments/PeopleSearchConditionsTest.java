/*
 * Tests the search-conditions screen, reached from both the meet tab and Mine, by checking its
 * switches and distance bar against what AccountUtil stores and what the meet deck then holds. The
 * first test saves women within 5 km and sees the deck narrow to Emma. It passes her, then widens
 * the conditions to refill the deck. The second test shows that one gender switch always stays on
 * and that the school switch leads to certification. The third leaves while the save is still
 * pending.
 */
package com.valrara.banban.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.valrara.banban.Host;
import com.valrara.banban.activities.CertifySchoolActivity;
import com.valrara.banban.activities.HomeActivity;
import com.valrara.banban.activities.SearchConditionsActivity;
import com.valrara.banban.utils.AccountUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PeopleSearchConditionsTest {

    /**
     * Reads the checked state of the SwitchCompat named by the id string.
     */
    private static boolean on(Host host, String id) {
        return ((SwitchCompat) host.view(id)).isChecked();
    }

    private static String distance(Host host) {
        // Joins the number label and the unit label into one string. At the top of the bar this
        // reads "1300 km+", and at 5 it reads "5 km", so the unit label itself changes at the
        // maximum.
        return ((TextView) host.view("txt_search_conditions_distance")).getText() + " "
                + ((TextView) host.view("txt_distance_unit")).getText();
    }

    @Test
    public void savedConditionsAreKeptHereAndOnTheServerAndTheMeetListFollows() {
        Host host = PeopleMeetTest.home("alice");
        host.click("home_meet_layout");
        host.click("meet_more");
        assertEquals(SearchConditionsActivity.class, host.top().getClass());
        assertTrue(on(host, "switch_male") && on(host, "switch_female") && !on(host, "switch_school"));
        assertEquals("1300 km+", distance(host));

        // Turning male off leaves only female on, which AccountUtil then stores as gender 2.
        host.click("switch_male");
        // Typing on the seek bar sets its value to 5, and the label and the saved distance follow
        // that value.
        host.type("seek_bar_distance", "5");
        assertEquals("5 km", distance(host));
        host.click("btn_save_conditions");
        assertEquals(2, AccountUtil.getConditionGender());
        assertEquals(5, AccountUtil.getConditionDistance());
        // back on the meet tab: women within 5 km of Alice, Emma only
        assertEquals("Emma", PeopleMeetTest.deck(host));

        // Emma passed, the deck is empty; wider conditions fill it again
        host.click("img_unlike");
        // Waiting one second lets the pass play out before the deck is read as empty.
        host.waitSeconds(1);
        assertEquals("", PeopleMeetTest.deck(host));
        host.click("meet_more");
        assertTrue(!on(host, "switch_male") && on(host, "switch_female"));
        assertEquals("5 km", distance(host));
        host.click("switch_male");
        // 1300 is the value that showed as "1300 km+". With both genders on again, the deck
        // refills with four people, listed in deck order.
        host.type("seek_bar_distance", "1300");
        host.click("btn_save_conditions");
        assertEquals("Bob Chris David Grace", PeopleMeetTest.deck(host));
    }

    @Test
    public void oneGenderStaysOnAndTheSchoolNeedsACertifiedSchool() {
        Host host = PeopleMeetTest.home("chris");   // looks for women; school not certified
        host.click("home_mine_layout");
        host.click("mine_search_conditions_view");
        assertTrue(!on(host, "switch_male") && on(host, "switch_female"));
        // Turning off the only gender still on switches the other one on, so both are never off at
        // the same time.
        host.click("switch_female");
        assertTrue(on(host, "switch_male") && !on(host, "switch_female"));

        host.click("switch_school");
        assertEquals("马上前往认证学校", PeopleMeetTest.dialogText());
        // Pressing the SweetAlert dialog's confirm button opens CertifySchoolActivity.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        host.settle();
        assertEquals(CertifySchoolActivity.class, host.top().getClass());
        host.back();
        // Coming back without certifying leaves the school switch off.
        assertFalse(on(host, "switch_school"));
    }

    @Test
    public void leavingBeforeTheSaveAnswersKeepsTheAppUpAndTheSavedConditions() {
        Host host = PeopleMeetTest.home("alice");
        host.click("home_mine_layout");
        host.click("mine_search_conditions_view");
        host.click("switch_male");
        host.clickAndLeave("btn_save_conditions");
        assertEquals(HomeActivity.class, host.top().getClass());
        // The stored gender reads 2 even though the screen was left before the save answered.
        assertEquals(2, AccountUtil.getConditionGender());
    }
}
