/*
 * Binds the seven views of the search-conditions layout to SearchConditionsFragment's fields, and
 * clears them on unbind. These are three switches, the distance seek bar, its value and unit
 * labels, and the save button.
 */
package com.valrara.banban.fragments;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class SearchConditionsFragment$$ViewBinder<T extends SearchConditionsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws with the quoted field description when source lacks the id, so a
   * layout missing any of these views fails at bind time. castView then converts the View to the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_male, "field 'maleSwitch'");
    target.maleSwitch = finder.castView(view, R.id.switch_male, "field 'maleSwitch'");
    view = finder.findRequiredView(source, R.id.switch_female, "field 'femaleSwitch'");
    target.femaleSwitch = finder.castView(view, R.id.switch_female, "field 'femaleSwitch'");
    view = finder.findRequiredView(source, R.id.switch_school, "field 'schoolSwitch'");
    target.schoolSwitch = finder.castView(view, R.id.switch_school, "field 'schoolSwitch'");
    view = finder.findRequiredView(source, R.id.seek_bar_distance, "field 'distanceSeekBar'");
    target.distanceSeekBar = finder.castView(view, R.id.seek_bar_distance, "field 'distanceSeekBar'");
    view = finder.findRequiredView(source, R.id.txt_search_conditions_distance, "field 'distanceTxt'");
    target.distanceTxt = finder.castView(view, R.id.txt_search_conditions_distance, "field 'distanceTxt'");
    view = finder.findRequiredView(source, R.id.txt_distance_unit, "field 'distanceUnitTxt'");
    target.distanceUnitTxt = finder.castView(view, R.id.txt_distance_unit, "field 'distanceUnitTxt'");
    view = finder.findRequiredView(source, R.id.btn_save_conditions, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.btn_save_conditions, "field 'saveBtn'");
  }

  /**
   * Any access through these fields after this would throw until bind runs again.
   */
  @Override public void unbind(T target) {
    target.maleSwitch = null;
    target.femaleSwitch = null;
    target.schoolSwitch = null;
    target.distanceSeekBar = null;
    target.distanceTxt = null;
    target.distanceUnitTxt = null;
    target.saveBtn = null;
  }
}
