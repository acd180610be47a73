/*
 * Shows one article in a web view and lets the user like, collect or share it. The article id and
 * an Info object come from the host activity's intent. The id builds the page address and keys
 * every status, like and collect request. Each request shows the one shared progress dialog, and
 * its handler dismisses it. mArticleStatus, filled by the status request, gates like and collect.
 * After a successful response, the like and collect handlers update it and the icons locally
 * without fetching the status again.
 */
package com.valrara.banban.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.models.ArticleStatus;
import com.valrara.banban.models.Info;
import com.valrara.banban.services.CollectInfoArticleTask;
import com.valrara.banban.services.GetArticleStatusTask;
import com.valrara.banban.services.LikeInfoArticleTask;
import com.valrara.banban.utils.UmengUtil;
import com.valrara.banban.utils.WebViewUtil;
import com.valrara.banban.views.widgets.SweetProgress;
import com.umeng.socialize.UMShareAPI;

public class InfoDetailsFragment extends Fragment {
    @Bind(R.id.web_info_details)
    WebView infoDetailWeb;
    @Bind(R.id.img_info_details_like)
    ImageView likeImg;
    @Bind(R.id.img_info_details_collection)
    ImageView collectionImg;
    @Bind(R.id.img_info_details_share)
    ImageView shareImg;

    private Info mInfo;
    private ArticleStatus mArticleStatus;
    private String mInfoDetailUrl;
    /**
     * Article id from the intent extra "id", 0 when absent; set in loadInfoDetailByUrl before
     * loadArticleStatus uses it.
     */
    private int id;
    /**
     * One dialog is shared by all three requests, and whichever handler answers dismisses it.
     */
    private SweetAlertDialog sweetAlertDialog;

    /**
     * Fills mArticleStatus and sets both icons. The progress dialog is dismissed whatever msg.what
     * is; mArticleStatus stays null when the request failed.
     */
    private Handler mStatusHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // After onDestroyView the bound icons are null, so late results are ignored.
            if (getView() == null) {
                return true;
            }
            if (msg.what == 1) {
                mArticleStatus = (ArticleStatus) msg.obj;

                if (mArticleStatus.isliked()) {
                    likeImg.setImageResource(R.drawable.ic_favorite);
                } else {
                    likeImg.setImageResource(R.drawable.ic_favorite_normal);
                }

                if (mArticleStatus.isfavorite()) {
                    collectionImg.setImageResource(R.drawable.ic_star);
                } else {
                    collectionImg.setImageResource(R.drawable.ic_star_normal);
                }
            }

            sweetAlertDialog.dismiss();
            return true;
        }
    });

    private Handler mLikeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (getView() == null) {
                return true;
            }
            if (msg.what == 1) {

                // Liking is one-way: like() sends no request once isliked is true, so a success
                // only ever sets it.
                likeImg.setImageResource(R.drawable.ic_favorite);
                mArticleStatus.setIsliked(true);
            }

            sweetAlertDialog.dismiss();
            return true;
        }
    });

    private Handler mCollectionHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (getView() == null) {
                return true;
            }
            if (msg.what == 1) {

                // The icon and the toast follow the state before the toggle; for example, a
                // favorite article goes back to the plain star and isfavorite becomes false.
                if (mArticleStatus.isfavorite()) {
                    collectionImg.setImageResource(R.drawable.ic_star_normal);
                    Toast.makeText(getActivity(), "取消收藏成功", Toast.LENGTH_SHORT).show();

                } else {
                    collectionImg.setImageResource(R.drawable.ic_star);
                    Toast.makeText(getActivity(), "收藏成功", Toast.LENGTH_SHORT).show();
                }

                mArticleStatus.setIsfavorite(!mArticleStatus.isfavorite());

            }

            sweetAlertDialog.dismiss();
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_details, container, false);
        ButterKnife.bind(this, view);

        // The dialog must exist before loadArticleStatus shows it, and loadInfoDetailByUrl must
        // run first because it sets id.
        sweetAlertDialog = SweetProgress.initProgress(getActivity());
        loadInfoDetailByUrl();
        loadArticleStatus();

        return view;
    }

    private void loadInfoDetailByUrl() {
        id = getActivity().getIntent().getIntExtra("id", 0);
        mInfo = getActivity().getIntent().getParcelableExtra("info");

        // The page address is a fixed prefix followed by the id, so id 57 ends the path with
        // "/57"; share reuses this address.
        mInfoDetailUrl = "http://m.portal.example/app/article_view/" + id;
        new WebViewUtil(infoDetailWeb).loadUrl(mInfoDetailUrl);
    }


    private void loadArticleStatus() {
        sweetAlertDialog.show();
        new GetArticleStatusTask(mStatusHandler, id).execute();
    }

    @OnClick(R.id.img_info_details_like)
    protected void like() {
        // Until the status request succeeds, the like state is unknown, so the user is told and
        // nothing is sent.
        if (mArticleStatus == null) {
            Toast.makeText(getActivity(), "没有获取到文章状态", Toast.LENGTH_SHORT).show();
        } else if (mArticleStatus.isliked()) {
            Toast.makeText(getActivity(), "只能喜欢一次哦", Toast.LENGTH_SHORT).show();
        } else {
            new LikeInfoArticleTask(mLikeHandler, id).execute();
            // Showing the dialog after execute still works, because the result is delivered as a
            // message to mLikeHandler's queue and handled after this click returns.
            sweetAlertDialog.show();
        }
    }

    @OnClick(R.id.img_info_details_collection)
    protected void collect() {
        if (mArticleStatus == null) {
            Toast.makeText(getActivity(), "没有获取到文章状态", Toast.LENGTH_SHORT).show();
            return;
        }
        // The current isfavorite flag is passed along with the id; on success mCollectionHandler
        // flips it, so successive taps alternate.
        new CollectInfoArticleTask(mCollectionHandler, id, mArticleStatus.isfavorite()).execute();
        sweetAlertDialog.show();
    }

    @OnClick(R.id.img_info_details_share)
    protected void share() {
        // Uses the Info parcelable from the intent for the image, title and description, and the
        // same web address as the page shown.
        new UmengUtil(getActivity(), mInfo.getPic1(), mInfo.getTitle(), mInfo.getDesc(), mInfoDetailUrl).openUmengShare();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Dismissed here so that a request still in flight, whose handler now returns early, does
        // not leave the dialog showing.
        sweetAlertDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back to this fragment from a share flow are passed on to UMShareAPI.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

}
