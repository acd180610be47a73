// Stand-in for the Umeng social SDK (com.umeng.socialize): the share board and the share itself.
// No QQ or WeChat client is installed here: the board offers the first listed platform, and the share
// always ends in the listener's onError.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private SHARE_MEDIA[] mDisplayList;
    private ShareBoardlistener mBoardListener;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mShareListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        mDisplayList = displayList;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    /**
     * Opens the share board, which picks the first platform of the display list.
     */
    public void open() {
        mBoardListener.onclick(new SnsPlatform(), mDisplayList[0]);
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mShareListener = listener;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    /**
     * There is no client to share through.
     */
    public void share() {
        mShareListener.onError(mPlatform, new IllegalStateException(mPlatform + " client is not installed"));
    }
}
