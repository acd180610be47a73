/*
 * Binds MyCollectionsFragment's four view fields to views found by id in the given source, and
 * routes clicks on the load-more button to loadMore. unbind clears the same four fields.
 */
package com.valrara.banban.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrara.banban.R;

public class MyCollectionsFragment$$ViewBinder<T extends MyCollectionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView casts
    // to the field's declared type. A layout missing any of these ids therefore fails here, at
    // bind time.
    view = finder.findRequiredView(source, R.id.recycler_collections, "field 'collectionsRecycler'");
    target.collectionsRecycler = finder.castView(view, R.id.recycler_collections, "field 'collectionsRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_my_collections, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_my_collections, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.btn_collections_load_more, "field 'loadMoreBtn' and method 'loadMore'");
    target.loadMoreBtn = finder.castView(view, R.id.btn_collections_load_more, "field 'loadMoreBtn'");
    // The listener goes on the same view stored in loadMoreBtn. Being debouncing, it drops clicks
    // that arrive before its posted re-enable runs, so a quick double tap calls loadMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loadMore();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_collections_load_more, "field 'loadMoreLayout'");
    target.loadMoreLayout = finder.castView(view, R.id.layout_collections_load_more, "field 'loadMoreLayout'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView, so the fragment stops referencing views
   * from a destroyed hierarchy.
   */
  @Override public void unbind(T target) {
    target.collectionsRecycler = null;
    target.refreshLayout = null;
    target.loadMoreBtn = null;
    target.loadMoreLayout = null;
  }
}
