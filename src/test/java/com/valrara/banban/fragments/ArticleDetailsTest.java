/*
 * Tests InfoDetailsActivity, the article page, reached from a row or carousel slide on the info
 * tab, or opened directly by open with an Info that carries only its id. The page loads the
 * article into a WebView and asks the server for its like and favourite status; icon reads the
 * drawable resource behind an image view to check that status. The tests cover sharing with and
 * without an installed client, liking once, toggling favourites across reopened pages, leaving
 * before replies, and refusing both actions when the status never arrived.
 */
package com.valrara.banban.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrara.banban.Host;
import com.valrara.banban.R;
import com.valrara.banban.activities.HomeActivity;
import com.valrara.banban.activities.InfoDetailsActivity;
import com.valrara.banban.models.Info;
import com.valrara.banban.server.BackendServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailsTest {

    @Test
    public void aRowOrASlideOpensTheArticlePageWithItsStatusAndShareNeedsAnInstalledClient() {
        Host host = new Host();
        host.signIn("alice");
        host.launch();
        host.waitSeconds(3);
        host.click("home_info_layout");

        // The first row of the info list is article 101, whose id and Info travel in the intent.
        host.click("llayout_info_class_item");
        assertEquals(InfoDetailsActivity.class, host.top().getClass());
        assertEquals(101, host.top().getIntent().getIntExtra("id", 0));
        assertEquals("英国大学申请时间线", ((Info) host.top().getIntent().getParcelableExtra("info")).getTitle());
        // The WebView loads the article view page ending in the article id, 101 here and 102 for
        // the second slide.
        assertEquals("http://m.portal.example/app/article_view/101",
                shadowOf((WebView) host.view("web_info_details")).getLastLoadedUrl());
        // Both icons start unfilled: the article is neither liked nor favourited yet.
        assertEquals(R.drawable.ic_favorite_normal, icon(host, "img_info_details_like"));
        assertEquals(R.drawable.ic_star_normal, icon(host, "img_info_details_collection"));
        // Without an installed WeChat account sharing fails; with one it succeeds, and the account
        // is removed at once so later tests cannot share.
        host.click("img_info_details_share");
        assertEquals("分享失败了.", ShadowToast.getTextOfLatestToast());
        UMShareAPI.installAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "o-alice"));
        host.click("img_info_details_share");
        UMShareAPI.installAccount(SHARE_MEDIA.WEIXIN, null);
        assertEquals("分享成功了.", ShadowToast.getTextOfLatestToast());
        host.back();

        // the second slide of the carousel opens its own article
        ((ViewPager) ArticleInfoTabTest.infoTab(host).findViewById(R.id.view_pager_img)).getChildAt(1).performClick();
        host.settle();
        assertEquals(InfoDetailsActivity.class, host.top().getClass());
        assertEquals("http://m.portal.example/app/article_view/102",
                shadowOf((WebView) host.view("web_info_details")).getLastLoadedUrl());
    }

    @Test
    public void anArticleIsLikedOnceAndTheSecondLikeIsRefusedAlsoAfterReopening() {
        Host host = new Host();
        host.signIn("alice");
        open(host, 103);
        host.click("img_info_details_like");
        // The first like fills the icon; a second click is refused with a toast.
        assertEquals(R.drawable.ic_favorite, icon(host, "img_info_details_like"));
        host.click("img_info_details_like");
        assertEquals("只能喜欢一次哦", ShadowToast.getTextOfLatestToast());

        // the server keeps the like: a new page shows it and refuses another
        open(host, 103);
        assertEquals(R.drawable.ic_favorite, icon(host, "img_info_details_like"));
        // The reset makes sure the next assertion sees a new toast, not the one left from the
        // first page.
        ShadowToast.reset();
        host.click("img_info_details_like");
        assertEquals("只能喜欢一次哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFavouriteButtonTogglesTheIconAndTheServersState() {
        Host host = new Host();
        host.signIn("alice");
        open(host, 103);
        host.click("img_info_details_collection");
        // Each click flips both the icon and the server's state, and each reopened page shows the
        // stored state.
        assertEquals(R.drawable.ic_star, icon(host, "img_info_details_collection"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        open(host, 103);
        assertEquals(R.drawable.ic_star, icon(host, "img_info_details_collection"));
        host.click("img_info_details_collection");
        assertEquals(R.drawable.ic_star_normal, icon(host, "img_info_details_collection"));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());

        open(host, 103);
        assertEquals(R.drawable.ic_star_normal, icon(host, "img_info_details_collection"));
    }

    @Test
    public void leavingTheArticleBeforeItsStatusLikeOrFavouriteAnswersCrashesNothing() {
        Host host = new Host();
        host.signIn("alice");
        host.launch();
        host.waitSeconds(3);
        host.click("home_info_layout");
        // Each clickAndLeave quits before the reply; the test ends on HomeActivity with no dialog
        // still showing.
        host.clickAndLeave("llayout_info_class_item");
        open(host, 103);
        host.clickAndLeave("img_info_details_like");
        open(host, 103);
        host.clickAndLeave("img_info_details_collection");
        assertEquals(HomeActivity.class, host.top().getClass());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void withoutItsStatusTheArticleRefusesLikeAndFavourite() throws Exception {
        Host host = new Host();
        host.signIn("alice");
        // The server is down only while the page opens, so the status request fails; finally
        // restarts it for the clicks that follow.
        BackendServer.stop();
        try {
            open(host, 103);
        } finally {
            BackendServer.start();
        }
        // Without the status, like and favourite only toast and the page stays open.
        host.click("img_info_details_like");
        assertEquals("没有获取到文章状态", ShadowToast.getTextOfLatestToast());
        // Cleared so the favourite check cannot pass on the toast left by the like.
        ShadowToast.reset();
        host.click("img_info_details_collection");
        assertEquals("没有获取到文章状态", ShadowToast.getTextOfLatestToast());
        assertEquals(InfoDetailsActivity.class, host.top().getClass());
    }

    private static void open(Host host, int id) {
        // Only the id is set on the Info, and these tests pass no other field.
        Info info = new Info();
        info.setId(id);
        InfoDetailsActivity.actionStart(RuntimeEnvironment.getApplication(), id, info);
        host.settle();
    }

    private static int icon(Host host, String id) {
        return shadowOf(((ImageView) host.view(id)).getDrawable()).getCreatedFromResId();
    }
}
