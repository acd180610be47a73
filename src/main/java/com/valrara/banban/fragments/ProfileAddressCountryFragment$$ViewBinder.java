/*
 * Binds ProfileAddressCountryFragment's country list and progress bar. bind finds each required
 * view by id and casts it into the matching field. unbind sets both fields back to null, so the
 * fragment no longer refers to those views.
 */
package com.valrara.banban.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class ProfileAddressCountryFragment$$ViewBinder<T extends com.valrara.banban.fragments.ProfileAddressCountryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_address_country, "field 'countryListView'");
    target.countryListView = finder.castView(view, R.id.list_address_country, "field 'countryListView'");
    view = finder.findRequiredView(source, R.id.profile_address_country_progress, "field 'countryProgress'");
    target.countryProgress = finder.castView(view, R.id.profile_address_country_progress, "field 'countryProgress'");
  }

  @Override public void unbind(T target) {
    target.countryListView = null;
    target.countryProgress = null;
  }
}
