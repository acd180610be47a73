/*
 * Shows the user's collected articles as a paged list. The first page loads when the view is
 * created and on each swipe refresh; later pages load from the load-more button. Every request
 * runs a GetCollectionsTask whose reply reaches mHandler. The request methods and the handler
 * share mIndex and mCollectionArticleList: a request sets mIndex before starting its task, and the
 * handler matches the reply's page against it, then either replaces or extends the list. Views
 * bound in onCreateView are cleared in onDestroyView, so the handler must cope with replies that
 * outlive the view.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrara.banban.R;
import com.valrara.banban.models.CollectionArticle;
import com.valrara.banban.models.CollectionArticles;
import com.valrara.banban.services.GetCollectionsTask;
import com.valrara.banban.views.adapters.MyCollectionsAdapter;
import com.valrara.banban.views.widgets.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.refresh_my_collections)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.recycler_collections)
    RecyclerView collectionsRecycler;

    @Bind(R.id.btn_collections_load_more)
    Button loadMoreBtn;

    @Bind(R.id.layout_collections_load_more)
    LinearLayout loadMoreLayout;

    /**
     * Rebuilt on every first-page result; a later page only calls notifyDataSetChanged on it.
     */
    private MyCollectionsAdapter mAdapter;
    /**
     * This is the 1-based page of the latest request. The handler uses it to decide whether a
     * result replaces the list or extends it, and drops the result of an earlier request's page.
     */
    private int mIndex = FIRST_PAGE;

    /**
     * Replaced by the first page's list object, so later pages are added with addAll into the list
     * returned by that page's getList().
     */
    private List<CollectionArticle> mCollectionArticleList = new ArrayList<>();
    private static final int FIRST_PAGE = 1;

    /**
     * Results from GetCollectionsTask arrive here with what == 1 and a CollectionArticles payload,
     * or a message String when the load failed, which is not shown; arg1 is the page asked for.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A reply can come back after onDestroyView. By then the bound fields are null, so
            // touching them here would fail.
            if (getView() == null) {
                return true;
            }
            // A load-more overtaken by a refresh answers for a page no longer asked for.
            if (msg.arg1 != mIndex) {
                return true;
            }
            // Success needs both what == 1 and a CollectionArticles payload; any other message
            // takes the failure branch below.
            if (msg.what == 1 && msg.obj instanceof CollectionArticles) {
                CollectionArticles collectionArticles = (CollectionArticles) msg.obj;
                // Only a first-page reply stops the swipe spinner, because only onRefresh and the
                // initial load turn it on.
                if (mIndex == FIRST_PAGE) {
                    mCollectionArticleList = collectionArticles.getList();
                    showCollectionArticles();
                    refreshLayout.setRefreshing(false);
                } else {
                    mCollectionArticleList.addAll(collectionArticles.getList());
                    mAdapter.notifyDataSetChanged();
                }
                // For example, with getTotalpage() returning 3, after page 2 the button shows and
                // after page 3 it hides. A total of 0 or 1 hides it after the first page.
                if (collectionArticles.getTotalpage() > mIndex) {
                    loadMoreBtn.setVisibility(View.VISIBLE);
                } else {
                    loadMoreBtn.setVisibility(View.GONE);
                }
                // This hides the load-more progress row in both branches, including a first-page
                // reply that replaced a pending load-more.
                loadMoreLayout.setVisibility(View.GONE);
            } else {
                // On a first-page failure the list shown before stays as it was; only the
                // indicators are reset.
                refreshLayout.setRefreshing(false);
                loadMoreLayout.setVisibility(View.GONE);
                // The page that failed is asked for again by the next load-more.
                if (mIndex != FIRST_PAGE) {
                    // For example, if page 3 fails, mIndex goes back to 2 and the button
                    // reappears, so the next tap increments to 3 again.
                    mIndex--;
                    loadMoreBtn.setVisibility(View.VISIBLE);
                }
            }
            return true;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collections, container, false);
        // Must run before any @Bind field is used, since the fields stay null until bound here.
        ButterKnife.bind(this, view);
        RecyclerView.ItemDecoration itemDecoration =
                new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        collectionsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        collectionsRecycler.addItemDecoration(itemDecoration);
        refreshLayout.setOnRefreshListener(this);
        loadCollectionArticles();
        return view;
    }

    /**
     * 使swipe刷新在初始进入页面时就显示刷新
     */
    private void loadCollectionArticles() {
        // The task starts inside the same posted runnable, after setRefreshing(true). Its reply,
        // which the handler receives on the main thread, therefore cannot stop the spinner before
        // it has been turned on.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                new GetCollectionsTask(mIndex, mHandler).execute();
            }
        });
    }

    private void showCollectionArticles() {
        mAdapter = new MyCollectionsAdapter(mCollectionArticleList);
        collectionsRecycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.btn_collections_load_more)
    protected void loadMore() {
        // Incrementing before the request lets the reply's arg1 equal mIndex. Hiding the button
        // keeps at most one load-more in flight until the handler shows it again.
        mIndex++;
        loadMoreBtn.setVisibility(View.GONE);
        loadMoreLayout.setVisibility(View.VISIBLE);
        new GetCollectionsTask(mIndex, mHandler).execute();
    }

    @Override
    public void onRefresh() {
        // Resetting mIndex makes the handler treat the reply as page 1 and replace the list. It
        // also makes the handler drop the reply of any load-more still pending.
        mIndex = FIRST_PAGE;
        refreshLayout.setRefreshing(true);
        new GetCollectionsTask(mIndex, mHandler).execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tasks started earlier can still reply after this; the handler's getView() check covers
        // that case.
        ButterKnife.unbind(this);
    }
}
