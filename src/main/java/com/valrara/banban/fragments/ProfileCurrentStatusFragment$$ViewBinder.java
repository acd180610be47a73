/*
 * Binds ProfileCurrentStatusFragment's single list view. bind finds it by id, casts it and stores
 * it in currentStatusListView, and unbind sets that field back to null.
 */
package com.valrara.banban.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class ProfileCurrentStatusFragment$$ViewBinder<T extends com.valrara.banban.fragments.ProfileCurrentStatusFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_current_status_list, "field 'currentStatusListView'");
    target.currentStatusListView = finder.castView(view, R.id.profile_current_status_list, "field 'currentStatusListView'");
  }

  @Override public void unbind(T target) {
    target.currentStatusListView = null;
  }
}
