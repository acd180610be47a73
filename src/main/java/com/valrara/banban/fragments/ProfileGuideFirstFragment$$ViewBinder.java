/*
 * Connects ProfileGuideFirstFragment's view fields to the inflated layout and wires up its next
 * button. bind looks up each required id in source, casts the view into the matching field, and
 * attaches a click listener that calls nextStep. unbind clears the ten view fields so the fragment
 * stops holding the views. bind must run before any of those fields is read.
 */
package com.valrara.banban.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrara.banban.R;

public class ProfileGuideFirstFragment$$ViewBinder<T extends ProfileGuideFirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method when the id is absent
    // from source, so every view listed here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.llayout_guide_head, "field 'headLayout'");
    target.headLayout = finder.castView(view, R.id.llayout_guide_head, "field 'headLayout'");
    view = finder.findRequiredView(source, R.id.llayout_guide_nickname, "field 'nicknameLayout'");
    target.nicknameLayout = finder.castView(view, R.id.llayout_guide_nickname, "field 'nicknameLayout'");
    view = finder.findRequiredView(source, R.id.llayout_guide_gender, "field 'genderLayout'");
    target.genderLayout = finder.castView(view, R.id.llayout_guide_gender, "field 'genderLayout'");
    view = finder.findRequiredView(source, R.id.llayout_guide_address, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.llayout_guide_address, "field 'addressLayout'");
    view = finder.findRequiredView(source, R.id.llayout_guide_birthday, "field 'birthdayLayout'");
    target.birthdayLayout = finder.castView(view, R.id.llayout_guide_birthday, "field 'birthdayLayout'");
    view = finder.findRequiredView(source, R.id.img_guide_head, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.img_guide_head, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.txt_guide_nickname, "field 'nicknameTxt'");
    target.nicknameTxt = finder.castView(view, R.id.txt_guide_nickname, "field 'nicknameTxt'");
    view = finder.findRequiredView(source, R.id.txt_guide_gender, "field 'genderTxt'");
    target.genderTxt = finder.castView(view, R.id.txt_guide_gender, "field 'genderTxt'");
    view = finder.findRequiredView(source, R.id.txt_guide_address, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.txt_guide_address, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.txt_guide_birthday, "field 'birthdayTxt'");
    target.birthdayTxt = finder.castView(view, R.id.txt_guide_birthday, "field 'birthdayTxt'");
    view = finder.findRequiredView(source, R.id.btn_guide_first_next, "method 'nextStep'");
    // ButterKnife's debouncing listener filters rapid repeat taps, so a quick double tap on the
    // next button does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.nextStep();
      }
    });
  }

  /**
   * Only the fields are nulled; the listener set on the next button in bind stays attached to that
   * view.
   */
  @Override public void unbind(T target) {
    target.headLayout = null;
    target.nicknameLayout = null;
    target.genderLayout = null;
    target.addressLayout = null;
    target.birthdayLayout = null;
    target.headImg = null;
    target.nicknameTxt = null;
    target.genderTxt = null;
    target.addressTxt = null;
    target.birthdayTxt = null;
  }
}
