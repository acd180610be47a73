/*
 * Binds ProfileLabelFragment's label list, loading progress bar and complete button to the
 * inflated layout. bind must run before those fields are used, and unbind clears all three. No
 * listener is attached here; the fragment sets the button's listener itself.
 */
package com.valrara.banban.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class ProfileLabelFragment$$ViewBinder<T extends ProfileLabelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the id to exist in source and fails with an error naming the quoted
    // field otherwise.
    view = finder.findRequiredView(source, R.id.list_labels, "field 'labelsList'");
    target.labelsList = finder.castView(view, R.id.list_labels, "field 'labelsList'");
    view = finder.findRequiredView(source, R.id.profile_labels_progress, "field 'labelsProgress'");
    target.labelsProgress = finder.castView(view, R.id.profile_labels_progress, "field 'labelsProgress'");
    view = finder.findRequiredView(source, R.id.btn_labels_complete, "field 'completeBtn'");
    target.completeBtn = finder.castView(view, R.id.btn_labels_complete, "field 'completeBtn'");
  }

  @Override public void unbind(T target) {
    target.labelsList = null;
    target.labelsProgress = null;
    target.completeBtn = null;
  }
}
