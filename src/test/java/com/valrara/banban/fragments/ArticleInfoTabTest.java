/*
 * Exercises the Info tab of the home screen under Robolectric. Each test signs a user in, launches
 * the app, waits, and opens the tab through Host. It then checks the TabLayout titles, the article
 * types TypeDao stored, and the views of the InfoFragment page. The find helper walks every
 * FragmentManager and its child managers, so a page nested in the tab is reachable from the top
 * activity. Network failures are counted from the dialogs Robolectric recorded as shown. The
 * backend is stopped only inside a try whose finally restarts it.
 */
package com.valrara.banban.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrara.banban.Host;
import com.valrara.banban.R;
import com.valrara.banban.dao.TypeDao;
import com.valrara.banban.models.Type;
import com.valrara.banban.server.BackendServer;
import com.valrara.banban.services.LikeInfoArticleTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ArticleInfoTabTest {

    @Test
    public void theInfoTabShowsOnePagePerArticleTypeWithSlidesAndArticlesAndRefreshReloadsPageOne() {
        Host host = new Host();
        host.signIn("alice");
        host.launch();
        host.waitSeconds(3);
        host.click("home_info_layout");

        // The titles come in the server's order, the same order the stored ids are checked in
        // below.
        assertEquals("[留学资讯, 生活攻略, 签证指南]", tabTitles(host).toString());
        // the loaded types are what TypeDao keeps for the pages
        List<Integer> stored = new ArrayList<>();
        for (Type t : new TypeDao("ArticleType").queryTypes()) {
            stored.add(t.getId());
        }
        assertEquals("[1, 2, 3]", stored.toString());
        // page 1 (type 1): its two slides and its first ten articles under the carousel header
        View tab = infoTab(host);
        assertEquals(2, ((ViewPager) tab.findViewById(R.id.view_pager_img)).getAdapter().getCount());
        ListView list = (ListView) tab.findViewById(R.id.list_info_services_class);
        // The count is the carousel header plus ten article rows, 1 + 10 = 11; a second page
        // appended to the list would push it past 11.
        assertEquals(1 + 10, list.getAdapter().getCount());
        assertEquals("英国大学申请时间线", text(tab, R.id.txt_info_services_title));
        assertEquals("25", text(tab, R.id.txt_info_love_number));

        // pull to refresh asks the server for page 1 again: the list shows the new like count
        new LikeInfoArticleTask(new Handler(), 101).execute();
        // Settling runs the like task first, so the server already counts the extra like when page
        // 1 is asked for again, and the first row goes from 25 to 26.
        host.settle();
        InfoClassFragment page = find(((FragmentActivity) host.top()).getSupportFragmentManager(),
                InfoClassFragment.class);
        // onRefresh is called directly instead of a pull gesture; find also searches child
        // managers because the page need not be a direct fragment of the activity.
        page.onRefresh();
        host.settle();
        assertEquals(1 + 10, list.getAdapter().getCount());
        assertEquals("26", text(tab, R.id.txt_info_love_number));
        // Zero tips shows that neither the first load nor the refresh fell back to the network
        // error dialog.
        assertEquals(0, networkTips());
    }

    @Test
    public void whenTheLoadsFailTheTabShowsTheNetworkTipAndThePagesOfTheStoredTypes() throws Exception {
        Host host = new Host();
        host.signIn("alice");
        host.launch();
        host.waitSeconds(3);
        // what an earlier successful load left in the store
        List<Type> earlier = new Gson().fromJson("[{\"id\":3,\"value\":\"签证指南\"}]",
                new TypeToken<List<Type>>() { }.getType());
        // Saving a single type before the server stops gives the tab a stored fallback, so the
        // expected titles hold only that type.
        new TypeDao("ArticleType").saveTypes(earlier);
        BackendServer.stop();
        try {
            host.click("home_info_layout");
            assertEquals("[签证指南]", tabTitles(host).toString());
            // one tip for the types, one for the page's articles
            assertEquals(2, networkTips());
        } finally {
            // Restarting in finally keeps the server up for later tests even when an assertion
            // above throws.
            BackendServer.start();
        }
    }

    @Test
    public void leavingBeforeTheRefreshAnswersCrashesNothing() {
        Host host = new Host();
        host.signIn("alice");
        host.launch();
        host.waitSeconds(3);
        host.click("home_info_layout");
        // the user leaves Home before the refresh answers: the answer finds the page's view gone
        InfoClassFragment page = find(((FragmentActivity) host.top()).getSupportFragmentManager(),
                InfoClassFragment.class);
        // The refresh is started and the screen is left before settling, so the answer arrives
        // after the page's view is destroyed; the null view confirms the teardown, and reaching
        // the end confirms nothing threw.
        page.onRefresh();
        host.clickAndLeave("home_info_layout");
        assertEquals(null, page.getView());
    }

    /**
     * Reads the tabs in index order; String.valueOf turns each label's CharSequence into a String
     * for comparison as one list.
     */
    private static List<String> tabTitles(Host host) {
        TabLayout tabs = (TabLayout) host.view("tabs_info");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /**
     * Only dialogs that have a content_text view with exactly the network tip count; the null
     * check skips dialogs without that view, and contentEquals compares against any CharSequence,
     * spanned text included.
     */
    private static int networkTips() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = (TextView) d.findViewById(R.id.content_text);
            if (content != null && "网速不给力请稍后再试".contentEquals(content.getText())) {
                n++;
            }
        }
        return n;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The Info tab's view (the hidden Services tab holds views with the same ids). */
    static View infoTab(Host host) {
        // find returns null when no InfoFragment is attached, and getView would then throw.
        return find(((FragmentActivity) host.top()).getSupportFragmentManager(), InfoFragment.class).getView();
    }

    /**
     * Depth-first search: each fragment is tested before its child manager is searched, so the
     * first match in getFragments order wins, and null comes back when nothing matches.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
