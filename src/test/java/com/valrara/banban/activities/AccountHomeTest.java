/*
 * Drives HomeActivity through a test Host that signs in, starts activities, clicks views by id
 * name and goes back, then checks the bottom tabs, the Mine tab and a recreated home. TABS,
 * SELECTED and FRAGMENTS are parallel arrays: index t gives the id stem of a tab's layout, text
 * and image views, its selected icon, and the fragment class it shows. tabFragments narrows the
 * support fragment manager's list to fragments in the home container, and every fragment count and
 * visibility check goes through it. Each test builds its own Host and signs in before starting the
 * activity.
 */
package com.valrara.banban.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.Host;
import com.valrara.banban.R;
import com.valrara.banban.fragments.InfoFragment;
import com.valrara.banban.fragments.MeetFragment;
import com.valrara.banban.fragments.MessageFragment;
import com.valrara.banban.fragments.MineFragment;
import com.valrara.banban.fragments.ServicesFragment;
import com.valrara.banban.utils.FriendEnum;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home: the five tabs, leaving with back twice, and the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountHomeTest {
    /**
     * Order matters: view ids are built as "home_" + name + "_layout", "_text" or "_image", and
     * the same index picks the entry in SELECTED and FRAGMENTS.
     */
    private static final String[] TABS = {"meet", "info", "services", "message", "mine"};
    private static final int[] SELECTED = {R.drawable.ic_meet_selected, R.drawable.ic_info_selected,
            R.drawable.ic_services_selected, R.drawable.ic_message_selected, R.drawable.ic_mine_selected};
    private static final Class<?>[] FRAGMENTS = {MeetFragment.class, InfoFragment.class, ServicesFragment.class,
            MessageFragment.class, MineFragment.class};

    @Test
    public void theTabsSwitchAddingEachFragmentOnceAndBackTwiceLeaves() {
        Host host = new Host();
        host.signIn("alice");
        host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Every tab is visited once before meet and mine are revisited, so the last two clicks
        // show whether a revisited tab reuses its fragment.
        int[] order = {0, 1, 3, 4, 2, 0, 4};
        for (int i = 0; i < order.length; i++) {
            int tab = order[i];
            host.click("home_" + TABS[tab] + "_layout");
            List<Fragment> tabs = tabFragments(host);
            // Traced as min(i + 2, 5): meet at i=0 gives 2, info 3, message 4, mine at i=3 gives
            // 5, and services, meet and mine at i=4..6 stay at 5, so no fragment is ever added
            // twice.
            assertEquals(Math.min(i + 2, 5), tabs.size()); // Services is there from the start
            for (Fragment f : tabs) {
                // Only the clicked tab's fragment may be visible; every other fragment already
                // added must be hidden.
                assertEquals(f.getClass() == FRAGMENTS[tab], f.isVisible());
            }
            for (int t = 0; t < TABS.length; t++) {
                // The colour is resolved through the current activity; the selected label must use
                // the brand colour and every other label the font colour.
                int colour = ContextCompat.getColor(host.top(), t == tab ? R.color.brand_primary : R.color.font_primary);
                assertEquals(colour, ((TextView) host.view("home_" + TABS[t] + "_text")).getCurrentTextColor());
                int icon = shadowOf(((ImageView) host.view("home_" + TABS[t] + "_image")).getDrawable())
                        .getCreatedFromResId();
                // The check holds in both directions: the selected tab shows its selected
                // drawable, and no other tab does.
                assertEquals(t == tab, icon == SELECTED[t]);
            }
        }

        // The first back only shows the exit toast and keeps HomeActivity on top; the second back,
        // right after, finishes it and leaves no activity.
        host.back();
        assertEquals("再按一次返回键，将退出伴伴", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class, host.top().getClass());
        host.back();
        assertNull(host.top());
    }

    @Test
    public void theMineTabShowsTheSavedUserAndEachRowOpensItsScreen() {
        Host host = new Host();
        host.signIn("david");
        host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        host.click("home_mine_layout");
        // The collected screen text doubles as the failure message, so a failed check shows what
        // was on screen.
        String shown = host.texts();
        for (String s : new String[]{"David", "英国", "曼彻斯特", "(正在认证中)"}) {
            assertTrue(shown, shown.contains(s));
        }
        assertEquals(R.drawable.ic_male,
                shadowOf(((ImageView) host.view("img_mine_intro_gender")).getDrawable()).getCreatedFromResId());
        // While certification is pending this row opens a SweetAlertDialog instead of a screen;
        // the dialog is dismissed so the clicks that follow reach the Mine rows.
        host.click("mine_certify_school_view");
        assertEquals("认证审核中", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // Each row pairs a view id name with the activity it must open; two rows open
        // MineFriendsActivity and differ only in their friendEnum extra.
        Object[][] rows = {
                {"llayout_mine_intro", ProfileActivity.class},
                {"mine_search_conditions_view", SearchConditionsActivity.class},
                {"mine_love_me_view", MineFriendsActivity.class},
                {"mine_match_friends_view", MineFriendsActivity.class},
                {"mine_services_view", OrderMasterActivity.class},
                {"mine_collections_view", MyCollectionsActivity.class},
                {"mine_discount_coupon_view", DiscountCouponActivity.class},
                {"mine_edit_view", ProfileEditActivity.class},
                {"mine_account_security_view", AccountSecurityActivity.class},
                {"mine_feedback_view", FeedbackActivity.class},
        };
        // The extras are collected in row order, so index 0 comes from the love-me row and index 1
        // from the match-friends row.
        List<Object> friendKinds = new ArrayList<>();
        for (Object[] row : rows) {
            host.click((String) row[0]);
            assertEquals(row[1], host.top().getClass());
            if (row[1] == MineFriendsActivity.class) {
                friendKinds.add(host.top().getIntent().getSerializableExtra("friendEnum"));
            }
            if (row[1] == ProfileActivity.class) {
                // The profile row must pass the signed-in user's id, 4 here; the default of 0
                // makes a missing extra fail.
                assertEquals(4, host.top().getIntent().getIntExtra("id", 0));
            }
            // Going back after each row returns to HomeActivity, so the next row's view can be
            // found again.
            host.back();
            assertEquals(HomeActivity.class, host.top().getClass());
        }
        assertEquals(FriendEnum.LIKED_ME_FRIEDN, friendKinds.get(0));
        assertEquals(FriendEnum.MATCHED_FRIEND, friendKinds.get(1));
    }

    /**
     * Keeps only fragments whose container id is home_container, so fragments the manager holds
     * for other containers are not counted as tabs.
     */
    private static List<Fragment> tabFragments(Host host) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : ((AppCompatActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.home_container) {
                out.add(f);
            }
        }
        return out;
    }

    @Test
    public void aRecreatedHomeKeepsOneFragmentPerTabAndShowsOne() {
        Host host = new Host();
        host.signIn("alice");
        host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        host.click("home_mine_layout");
        // After recreation the manager restores the added fragments; exactly one must be visible,
        // and clicking mine again must reuse the restored fragment, leaving Services and Mine, a
        // count of 2.
        host.recreate();
        int shown = 0;
        for (Fragment f : tabFragments(host)) {
            shown += f.isVisible() ? 1 : 0;
        }
        assertEquals(1, shown);
        host.click("home_mine_layout");
        assertEquals(2, tabFragments(host).size());
    }
}
