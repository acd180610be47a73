/*
 * Wraps the Umeng share board for one piece of content. The constructor fixes the image, title,
 * text and link, substituting defaults when the title or text is empty. openUmengShare shows a
 * board limited to QQ, QZONE, WEIXIN and WEIXIN_CIRCLE. The board's click listener then starts a
 * second ShareAction for the chosen platform, and umShareListener reports the outcome as a toast.
 */
package com.valrara.banban.utils;

import android.app.Activity;

import com.valrara.banban.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class UmengUtil {

    private Activity mActivity;
    private String mImageUrl;
    private String mTitle;
    private String mText;
    private String mLinkUrl;

    public UmengUtil(Activity activity, String imageUrl, String title, String text, String linkUrl) {
        mActivity = activity;
        mImageUrl = imageUrl;
        // Null and empty are treated alike, so a blank title still yields the default share title.
        if (title != null && !title.equals("")) mTitle = title;
        else mTitle = "伴伴分享";
        if (text != null && !text.equals("")) mText = text;
        else mText = "点击查看分享内容";
        // The link gets no default and is passed to withTargetUrl exactly as given.
        mLinkUrl = linkUrl;
    }

    public void openUmengShare() {
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                };

        // Only opens the board; sharing starts in shareBoardlistener once the user picks a
        // platform.
        new ShareAction(mActivity).setDisplayList(displaylist)
                .setShareboardclickCallback(shareBoardlistener)
                .open();
    }

    /**
     * Field initializers run before the constructor body, but this listener reads the fields only
     * when clicked, so it sees the constructor's values.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null platform means nothing is shared.
            if (share_media != null) {
                UMImage umImage;
                // Falls back to the bundled app icon when no image URL was given, so every share
                // carries an image.
                if (mImageUrl != null && !mImageUrl.equals(""))
                    umImage = new UMImage(mActivity, mImageUrl);
                else
                    umImage = new UMImage(mActivity, R.drawable.ic_ban_ban);
                new ShareAction(mActivity).setPlatform(share_media)
                        .setCallback(umShareListener)
                        .withMedia(umImage)
                        .withTitle(mTitle)
                        .withText(mText)
                        .withTargetUrl(mLinkUrl)
                        .share();
            }
        }
    };

    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showMessage("分享成功了.");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showMessage("分享失败了.");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showMessage("分享取消了.");
        }
    };
}
