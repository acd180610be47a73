/*
 * Binds MyUniServiceFragment's recycler and swipe layout by id from the given source and clears
 * both in unbind. bind fails if either id is absent from the layout.
 */
package com.valrara.banban.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class MyUniServiceFragment$$ViewBinder<T extends MyUniServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_my_uni_service, "field 'mMyUniServiceRecycler'");
    target.mMyUniServiceRecycler = finder.castView(view, R.id.recycler_my_uni_service, "field 'mMyUniServiceRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_my_uni, "field 'mMyUniSwipe'");
    target.mMyUniSwipe = finder.castView(view, R.id.swipe_my_uni, "field 'mMyUniSwipe'");
  }

  @Override public void unbind(T target) {
    target.mMyUniServiceRecycler = null;
    target.mMyUniSwipe = null;
  }
}
