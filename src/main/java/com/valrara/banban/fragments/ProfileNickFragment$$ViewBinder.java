/*
 * Binds ProfileNickFragment's nickname edit box and save row to the inflated layout. Both ids are
 * required in source, bind must run before the fields are used, and unbind clears both fields when
 * the fragment's view is torn down.
 */
package com.valrara.banban.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class ProfileNickFragment$$ViewBinder<T extends ProfileNickFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_nick_edit_view, "field 'nickEdit'");
    target.nickEdit = finder.castView(view, R.id.profile_nick_edit_view, "field 'nickEdit'");
    view = finder.findRequiredView(source, R.id.profile_nick_save_view, "field 'nickSaveView'");
    target.nickSaveView = finder.castView(view, R.id.profile_nick_save_view, "field 'nickSaveView'");
  }

  @Override public void unbind(T target) {
    target.nickEdit = null;
    target.nickSaveView = null;
  }
}
