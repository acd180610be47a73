/*
 * Connects an InfoAdapter.ViewHolder to the views of one inflated info row. bind looks up each of
 * five views by resource id in the source view and assigns it to the matching holder field, and
 * unbind clears those fields again. ButterKnife.bind(this, view) in the holder's constructor
 * locates this class by the holder's class name followed by "$$ViewBinder" and calls bind.
 */
package com.valrara.banban.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrara.banban.R;

// Generated code from Butter Knife. Do not modify!
public class InfoAdapter$ViewHolder$$ViewBinder<T extends InfoAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids, or using a different widget
   * type under one, fails here with an exception whose message names the quoted field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llayout_info_class_item, "field 'infoItemLayout'");
    target.infoItemLayout = finder.castView(view, R.id.llayout_info_class_item, "field 'infoItemLayout'");
    view = finder.findRequiredView(source, R.id.img_info_image, "field 'infoImage'");
    target.infoImage = finder.castView(view, R.id.img_info_image, "field 'infoImage'");
    view = finder.findRequiredView(source, R.id.txt_info_love_number, "field 'loveNumberText'");
    target.loveNumberText = finder.castView(view, R.id.txt_info_love_number, "field 'loveNumberText'");
    view = finder.findRequiredView(source, R.id.txt_info_services_title, "field 'infoTitle'");
    target.infoTitle = finder.castView(view, R.id.txt_info_services_title, "field 'infoTitle'");
    view = finder.findRequiredView(source, R.id.txt_info_content, "field 'infoContent'");
    target.infoContent = finder.castView(view, R.id.txt_info_content, "field 'infoContent'");
  }

  /**
   * Setting each field to null drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.infoItemLayout = null;
    target.infoImage = null;
    target.loveNumberText = null;
    target.infoTitle = null;
    target.infoContent = null;
  }
}
