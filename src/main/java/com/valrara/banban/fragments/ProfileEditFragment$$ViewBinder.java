/*
 * Wires ProfileEditFragment's 22 view fields to its inflated layout for ButterKnife and clears
 * them again. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and assigns it straight into the target; unbind sets the same fields back to null.
 * The fragment reaches bind through ButterKnife.bind(this, view) in onCreateView, so none of these
 * fields can be used before that call.
 */
package com.valrara.banban.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrara.banban.R;

/**
 * Generic in T, so the same binder also serves subclasses of ProfileEditFragment. It assigns the
 * fields directly, which works because they are package-private and this class sits in the same
 * package.
 */
public class ProfileEditFragment$$ViewBinder<T extends ProfileEditFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every pair of lines does the same two steps. findRequiredView fails with a message naming the
   * field when the id is absent from source, and castView then fails when the view is not of the
   * field's type. An exception stops binding at that field, so the fields before it are set and
   * the ones after it are not.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text appears only in those error messages and has no effect on a successful
    // lookup.
    view = finder.findRequiredView(source, R.id.llayout_profile_edit_head, "field 'headLayout'");
    target.headLayout = finder.castView(view, R.id.llayout_profile_edit_head, "field 'headLayout'");
    view = finder.findRequiredView(source, R.id.ripple_profile_edit_save, "field 'saveView'");
    target.saveView = finder.castView(view, R.id.ripple_profile_edit_save, "field 'saveView'");
    view = finder.findRequiredView(source, R.id.edit_profile_nick_view, "field 'nickView'");
    target.nickView = finder.castView(view, R.id.edit_profile_nick_view, "field 'nickView'");
    view = finder.findRequiredView(source, R.id.edit_profile_gender_view, "field 'genderView'");
    target.genderView = finder.castView(view, R.id.edit_profile_gender_view, "field 'genderView'");
    view = finder.findRequiredView(source, R.id.edit_profile_address_view, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.edit_profile_address_view, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.edit_profile_birthday_view, "field 'birthdayView'");
    target.birthdayView = finder.castView(view, R.id.edit_profile_birthday_view, "field 'birthdayView'");
    view = finder.findRequiredView(source, R.id.edit_profile_current_status_view, "field 'currentStatusView'");
    target.currentStatusView = finder.castView(view, R.id.edit_profile_current_status_view, "field 'currentStatusView'");
    view = finder.findRequiredView(source, R.id.edit_profile_university_view, "field 'universityView'");
    target.universityView = finder.castView(view, R.id.edit_profile_university_view, "field 'universityView'");
    view = finder.findRequiredView(source, R.id.edit_profile_labels_view, "field 'labelsView'");
    target.labelsView = finder.castView(view, R.id.edit_profile_labels_view, "field 'labelsView'");
    view = finder.findRequiredView(source, R.id.img_profile_edit_head, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.img_profile_edit_head, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.img_profile_edit_head_2, "field 'headImg2'");
    target.headImg2 = finder.castView(view, R.id.img_profile_edit_head_2, "field 'headImg2'");
    view = finder.findRequiredView(source, R.id.img_profile_edit_head_3, "field 'headImg3'");
    target.headImg3 = finder.castView(view, R.id.img_profile_edit_head_3, "field 'headImg3'");
    view = finder.findRequiredView(source, R.id.img_profile_edit_head_4, "field 'headImg4'");
    target.headImg4 = finder.castView(view, R.id.img_profile_edit_head_4, "field 'headImg4'");
    view = finder.findRequiredView(source, R.id.img_profile_edit_head_5, "field 'headImg5'");
    target.headImg5 = finder.castView(view, R.id.img_profile_edit_head_5, "field 'headImg5'");
    view = finder.findRequiredView(source, R.id.img_profile_edit_head_6, "field 'headImg6'");
    target.headImg6 = finder.castView(view, R.id.img_profile_edit_head_6, "field 'headImg6'");
    view = finder.findRequiredView(source, R.id.profile_edit_nick, "field 'nickText'");
    target.nickText = finder.castView(view, R.id.profile_edit_nick, "field 'nickText'");
    view = finder.findRequiredView(source, R.id.profile_edit_gender, "field 'genderText'");
    target.genderText = finder.castView(view, R.id.profile_edit_gender, "field 'genderText'");
    view = finder.findRequiredView(source, R.id.profile_edit_address, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.profile_edit_address, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.profile_edit_birthday, "field 'birthdayText'");
    target.birthdayText = finder.castView(view, R.id.profile_edit_birthday, "field 'birthdayText'");
    view = finder.findRequiredView(source, R.id.profile_edit_current_status, "field 'currentStatusText'");
    target.currentStatusText = finder.castView(view, R.id.profile_edit_current_status, "field 'currentStatusText'");
    view = finder.findRequiredView(source, R.id.profile_edit_university, "field 'universityText'");
    target.universityText = finder.castView(view, R.id.profile_edit_university, "field 'universityText'");
    // The recycler is bound like every other field here; its layout manager and adapter are set
    // later, by the fragment's showSelectedLabels.
    view = finder.findRequiredView(source, R.id.recycler_profile_edit_labels, "field 'labelsRecycler'");
    target.labelsRecycler = finder.castView(view, R.id.recycler_profile_edit_labels, "field 'labelsRecycler'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order, so the fragment holds no view
   * references afterwards. It does nothing else, for example it removes no listeners.
   */
  @Override public void unbind(T target) {
    target.headLayout = null;
    target.saveView = null;
    target.nickView = null;
    target.genderView = null;
    target.addressView = null;
    target.birthdayView = null;
    target.currentStatusView = null;
    target.universityView = null;
    target.labelsView = null;
    target.headImg = null;
    target.headImg2 = null;
    target.headImg3 = null;
    target.headImg4 = null;
    target.headImg5 = null;
    target.headImg6 = null;
    target.nickText = null;
    target.genderText = null;
    target.addressText = null;
    target.birthdayText = null;
    target.currentStatusText = null;
    target.universityText = null;
    target.labelsRecycler = null;
  }
}
