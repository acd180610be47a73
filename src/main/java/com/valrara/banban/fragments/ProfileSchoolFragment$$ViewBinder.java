/*
 * Binds the three views of the school picker's layout to a ProfileSchoolFragment's fields, and
 * clears them again on unbind.
 */
package com.valrara.banban.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class ProfileSchoolFragment$$ViewBinder<T extends ProfileSchoolFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws with the quoted field description if source lacks that id.
   * castView then converts the found View to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_school_search, "field 'schoolSearchView'");
    target.schoolSearchView = finder.castView(view, R.id.profile_school_search, "field 'schoolSearchView'");
    view = finder.findRequiredView(source, R.id.profile_school_list, "field 'schoolListView'");
    target.schoolListView = finder.castView(view, R.id.profile_school_list, "field 'schoolListView'");
    view = finder.findRequiredView(source, R.id.profile_school_progress, "field 'schoolProgressBar'");
    target.schoolProgressBar = finder.castView(view, R.id.profile_school_progress, "field 'schoolProgressBar'");
  }

  /**
   * Once these fields are null, any use of them before the next bind would throw. The fragment
   * therefore checks getView() before touching views in its async callbacks.
   */
  @Override public void unbind(T target) {
    target.schoolSearchView = null;
    target.schoolListView = null;
    target.schoolProgressBar = null;
  }
}
