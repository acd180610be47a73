// Stand-in for the Umeng social SDK (com.umeng.socialize): the share board and the share itself.
// No QQ or WeChat client is installed here unless a test or RunApp installs an account (UMShareAPI.installAccount):
// the board picks the first listed platform whose client is installed, else the first, and the share ends in the
// listener's onResult through an installed client, else in its onError.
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

    private final Activity mActivity;

    public ShareAction(Activity activity) {
        mActivity = activity;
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
     * Opens the share board, which picks the first platform of the display list that has its client installed.
     */
    public void open() {
        for (SHARE_MEDIA platform : mDisplayList) {
            if (UMShareAPI.get(mActivity).isInstall(mActivity, platform)) {
                mBoardListener.onclick(new SnsPlatform(), platform);
                return;
            }
        }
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

    /**
     * Ignores the picture, as the title, text and link setters below ignore theirs, unlike Umeng,
     * which puts them into the shared content.
     */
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
     * Shares through the platform's client, when it is installed.
     */
    public void share() {
        if (UMShareAPI.get(mActivity).isInstall(mActivity, mPlatform)) {
            // Answers before share returns, unlike Umeng, which answers only after the platform's
            // client comes back.
            mShareListener.onResult(mPlatform);
        } else {
            mShareListener.onError(mPlatform, new IllegalStateException(mPlatform + " client is not installed"));
        }
    }
}
