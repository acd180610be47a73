/*
 * Connects InfoClassFragment's two view fields to the views with those ids in the inflated layout,
 * and clears them again on unbind. Each lookup is required, so a layout lacking either id fails at
 * bind time instead of leaving a null field.
 */
package com.valrara.banban.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class InfoClassFragment$$ViewBinder<T extends InfoClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_info_services_class, "field 'infoListView'");
    target.infoListView = finder.castView(view, R.id.list_info_services_class, "field 'infoListView'");
    view = finder.findRequiredView(source, R.id.refresh_layout_info_services, "field 'infoRefresh'");
    target.infoRefresh = finder.castView(view, R.id.refresh_layout_info_services, "field 'infoRefresh'");
  }

  @Override public void unbind(T target) {
    target.infoListView = null;
    target.infoRefresh = null;
  }
}
