/*
 * Finds the old and new password fields and the confirm button of a ModifyPasswordFragment in its
 * layout, casts each one to its field type and stores it on the fragment; unbind sets the three
 * fields to null. A missing id or a mismatched view type throws during bind.
 */
package com.valrara.banban.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class ModifyPasswordFragment$$ViewBinder<T extends ModifyPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // oldEdit
    view = finder.findRequiredView(source, R.id.edt_old_password, "field 'oldEdit'");
    target.oldEdit = finder.castView(view, R.id.edt_old_password, "field 'oldEdit'");
    // newEdit
    view = finder.findRequiredView(source, R.id.edt_new_password, "field 'newEdit'");
    target.newEdit = finder.castView(view, R.id.edt_new_password, "field 'newEdit'");
    // confirmBtn
    view = finder.findRequiredView(source, R.id.btn_confirm_modify_password, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.btn_confirm_modify_password, "field 'confirmBtn'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.oldEdit = null;
    target.newEdit = null;
    target.confirmBtn = null;
  }
}
