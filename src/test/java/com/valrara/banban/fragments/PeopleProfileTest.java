/*
 * Tests ProfileActivity opened with a user id. The viewer signs in first, actionStart starts the
 * screen from the application context, and settle lets it load. The tests check the fields filled
 * from the server and the like button that hides after one like. They also cover the report flow
 * through ReportActivity, the own-profile case where like, report and common labels are hidden,
 * and leaving before answers.
 */
package com.valrara.banban.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.valrara.banban.Host;
import com.valrara.banban.activities.HomeActivity;
import com.valrara.banban.activities.ProfileActivity;
import com.valrara.banban.activities.ReportActivity;

import java.time.LocalDate;
import java.time.Period;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PeopleProfileTest {

    private static String text(Host host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /**
     * The viewer must be signed in before the screen starts, because the own-profile test expects
     * like and report to be hidden when the id is the viewer's own.
     */
    private static Host profile(String viewer, int id) {
        Host host = new Host();
        host.signIn(viewer);
        ProfileActivity.actionStart(RuntimeEnvironment.getApplication(), id);
        host.settle();
        return host;
    }

    @Test
    public void aProfileShowsTheUserTakesOneLikeAndAReport() {
        Host host = profile("alice", 2);
        assertEquals("Bob", text(host, "txt_profile_name"));
        // The expected age counts whole years from the birthday to today, so it stays right as
        // time passes.
        assertEquals(Period.between(LocalDate.parse("1997-07-02"), LocalDate.now()).getYears() + "岁",
                text(host, "txt_profile_age"));
        assertEquals("英国 伦敦 巨蟹座 伦敦大学学院 金融", text(host, "txt_profile_country") + " "
                + text(host, "txt_profile_city") + " " + text(host, "txt_profile_constellation") + " "
                + text(host, "txt_profile_school") + " " + text(host, "txt_profile_speciality"));
        assertEquals("30分钟前", text(host, "txt_profile_last_time"));
        String shown = host.texts();
        assertTrue(shown, shown.contains("篮球\n旅行\n美食\n") && shown.contains("旅行\n美食\n"));

        assertEquals("1", text(host, "txt_profile_be_liked_number"));
        // One like raises the count from 1 to 2, hides the like button and shows the toast.
        host.click("profile_favourite_ta_view");
        assertEquals("2", text(host, "txt_profile_be_liked_number"));
        assertEquals(View.GONE, host.view("profile_favourite_ta_view").getVisibility());
        assertEquals("wow，你跨出了勇敢的第一步，正在等对方回应哦", ShadowToast.getTextOfLatestToast());

        host.click("profile_report_view");
        assertEquals(ReportActivity.class, host.top().getClass());
        host.type("edt_report_reason", "不礼貌");
        host.click("btn_report_send");
        assertEquals("举报成功.", ShadowToast.getTextOfLatestToast());
        assertEquals(ProfileActivity.class, host.top().getClass());

        host.back();
        // Reopening the same profile still shows 2 likes and no like button, so the like was kept
        // by the server, not only by the screen.
        ProfileActivity.actionStart(RuntimeEnvironment.getApplication(), 2);
        host.settle();
        assertEquals("2", text(host, "txt_profile_be_liked_number"));
        assertEquals(View.GONE, host.view("profile_favourite_ta_view").getVisibility());
    }

    @Test
    public void myOwnProfileOffersNoLikeNorReportAndAnUncertifiedUserShowsNoSpeciality() {
        // Id 1 is the viewer's own profile, so like, report and common labels are all GONE.
        Host host = profile("alice", 1);
        assertEquals("计算机科学", text(host, "txt_profile_speciality"));
        assertEquals(View.GONE, host.view("profile_report_view").getVisibility());
        assertEquals(View.GONE, host.view("profile_favourite_ta_view").getVisibility());
        assertEquals(View.GONE, host.view("llayout_profile_common_label").getVisibility());
        host.back();

        ProfileActivity.actionStart(RuntimeEnvironment.getApplication(), 3);   // Chris: stud_auth 0
        host.settle();
        assertEquals("Chris", text(host, "txt_profile_name"));
        // For a user whose stud_auth is 0, the whole speciality layout is hidden, while report
        // stays available.
        assertEquals(View.GONE, host.view("layout_profile_speciality").getVisibility());
        assertEquals(View.VISIBLE, host.view("profile_report_view").getVisibility());
    }

    @Test
    public void leavingAProfileBeforeItOrTheLikeArrivesKeepsTheAppUp() {
        Host host = PeopleMeetTest.home("alice");
        host.click("home_mine_layout");
        // Leaving the profile before it loads, then leaving before the like answers, must end back
        // on HomeActivity without a crash.
        host.clickAndLeave("llayout_mine_intro");
        ProfileActivity.actionStart(RuntimeEnvironment.getApplication(), 2);
        host.settle();
        host.clickAndLeave("profile_favourite_ta_view");
        assertEquals(HomeActivity.class, host.top().getClass());
    }
}
