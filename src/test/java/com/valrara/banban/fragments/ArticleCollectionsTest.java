/*
 * Tests MyCollectionsActivity, the list of favourite articles. favourite runs
 * CollectInfoArticleTask to add or remove one article id on the server and settles; refresh finds
 * MyCollectionsFragment through ArticleInfoTabTest.find and calls onRefresh. The server returns 15
 * favourites per page, so the sixteen ARTICLES ids make one full page plus one item on page two.
 * The tests cover opening from Mine, paging and refresh, a failed first load, leaving before the
 * reply, and loads that fail while the server is stopped.
 */
package com.valrara.banban.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrara.banban.Host;
import com.valrara.banban.activities.HomeActivity;
import com.valrara.banban.activities.InfoDetailsActivity;
import com.valrara.banban.activities.MyCollectionsActivity;
import com.valrara.banban.server.BackendServer;
import com.valrara.banban.services.CollectInfoArticleTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticleCollectionsTest {
    /**
     * Sixteen ids, one more than a page, so load more is offered.
     */
    private static final int[] ARTICLES = {101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 201, 202,
            203, 204};

    @Test
    public void mineOpensTheFavouritesAndARowOpensTheArticle() {
        Host host = new Host();
        host.signIn("alice");
        // Added before launch, so the list opened from Mine has exactly this row.
        favourite(host, 201, false);
        host.launch();
        host.waitSeconds(3);
        host.click("home_mine_layout");
        host.click("mine_collections_view");
        assertEquals(MyCollectionsActivity.class, host.top().getClass());
        assertEquals("伦敦租房避坑指南", ((TextView) host.view("txt_collections_title")).getText().toString());

        host.click("layout_my_collections");
        assertEquals(InfoDetailsActivity.class, host.top().getClass());
        assertEquals(201, host.top().getIntent().getIntExtra("id", 0));
    }

    @Test
    public void loadMoreIsOfferedWhilePagesRemainAndRefreshStartsAgainFromPageOne() {
        Host host = new Host();
        host.signIn("alice");
        for (int id : ARTICLES) {
            favourite(host, id, false);
        }
        host.start(new Intent(RuntimeEnvironment.getApplication(), MyCollectionsActivity.class));
        RecyclerView rows = (RecyclerView) host.view("recycler_collections");
        // The first page shows 15 of the 16, and the load-more button is visible.
        assertEquals(15, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, host.view("btn_collections_load_more").getVisibility());

        host.click("btn_collections_load_more");
        // Page two adds the last item; no page remains, so the button and its progress layout both
        // hide.
        assertEquals(16, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, host.view("btn_collections_load_more").getVisibility());
        assertEquals(View.GONE, host.view("layout_collections_load_more").getVisibility());

        // Refresh drops the loaded pages and asks for page one again, giving 15 rows and the
        // button back.
        refresh(host);
        assertEquals(15, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, host.view("btn_collections_load_more").getVisibility());

        // fifteen favourites fill exactly one page: nothing more to load
        favourite(host, 204, true);
        refresh(host);
        assertEquals(15, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, host.view("btn_collections_load_more").getVisibility());
    }

    @Test
    public void aFailedLoadLeavesTheScreenOpen() {
        Host host = new Host();
        host.signIn("alice");
        BackendServer.reset();   // the server forgets the token: the load answers "0199"
        host.start(new Intent(RuntimeEnvironment.getApplication(), MyCollectionsActivity.class));
        assertEquals(MyCollectionsActivity.class, host.top().getClass());
        // The failed load sets no adapter and does not leave the spinner running.
        assertEquals(null, ((RecyclerView) host.view("recycler_collections")).getAdapter());
        assertFalse(((SwipeRefreshLayout) host.view("refresh_my_collections")).isRefreshing());
    }

    @Test
    public void leavingBeforeTheReplyCrashesNothingAndFailedLoadsStopTheSpinnerOrGiveLoadMoreBack() throws Exception {
        Host host = new Host();
        host.signIn("alice");
        for (int id : ARTICLES) {
            favourite(host, id, false);
        }
        host.launch();
        host.waitSeconds(3);
        host.click("home_mine_layout");
        // clickAndLeave opens the screen and leaves before the list reply arrives.
        host.clickAndLeave("mine_collections_view");
        assertEquals(HomeActivity.class, host.top().getClass());

        host.start(new Intent(RuntimeEnvironment.getApplication(), MyCollectionsActivity.class));
        RecyclerView rows = (RecyclerView) host.view("recycler_collections");
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) host.view("refresh_my_collections");
        // Stopping the server makes the request fail; finally restarts it even if the click
        // throws, so the rest of the test has a server.
        BackendServer.stop();
        try {
            host.click("btn_collections_load_more");
        } finally {
            BackendServer.start();
        }
        // After the failure the button comes back and the progress layout hides, so the user can
        // retry.
        assertEquals(View.VISIBLE, host.view("btn_collections_load_more").getVisibility());
        assertEquals(View.GONE, host.view("layout_collections_load_more").getVisibility());
        // the page that failed is asked for again
        host.click("btn_collections_load_more");
        assertEquals(16, rows.getAdapter().getItemCount());

        BackendServer.stop();
        try {
            refresh(host);
        } finally {
            BackendServer.start();
        }
        // A failed refresh stops the spinner and keeps the 16 rows already shown.
        assertFalse(spinner.isRefreshing());
        assertEquals(16, rows.getAdapter().getItemCount());
    }

    private static void favourite(Host host, int id, boolean remove) {
        // settle lets the task's reply arrive before the next favourite or screen is opened.
        new CollectInfoArticleTask(new Handler(), id, remove).execute();
        host.settle();
    }

    private static void refresh(Host host) {
        ArticleInfoTabTest.find(((FragmentActivity) host.top()).getSupportFragmentManager(),
                MyCollectionsFragment.class).onRefresh();
        host.settle();
    }
}
