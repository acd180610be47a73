/*
 * Copies the views of a HomeActivity layout into its fifteen bound fields and clears them again.
 * bind looks up each id in source through the finder and stores the result on the target. The five
 * tab layouts are stored as plain View; the image and text views are cast to the field types.
 * unbind nulls every field that bind filled, and the binder keeps no state of its own.
 */
package com.valrara.banban.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.valrara.banban.R;

/**
 * T is HomeActivity or a subclass, and both classes share a package, so the target's
 * package-private fields can be assigned directly here.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws at the first id the layout lacks, so fields after that one stay unset;
   * each quoted description names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The five tab layouts keep the View type, so they need no cast.
    view = finder.findRequiredView(source, R.id.home_meet_layout, "field 'meetView'");
    target.meetView = view;
    view = finder.findRequiredView(source, R.id.home_info_layout, "field 'infoView'");
    target.infoView = view;
    view = finder.findRequiredView(source, R.id.home_services_layout, "field 'servicesView'");
    target.servicesView = view;
    view = finder.findRequiredView(source, R.id.home_message_layout, "field 'messageView'");
    target.messageView = view;
    view = finder.findRequiredView(source, R.id.home_mine_layout, "field 'mineView'");
    target.mineView = view;
    // castView turns the found View into the field's type, ImageView or TextView on HomeActivity,
    // and a widget of another type fails here with the field named in the error.
    view = finder.findRequiredView(source, R.id.home_meet_image, "field 'meetImage'");
    target.meetImage = finder.castView(view, R.id.home_meet_image, "field 'meetImage'");
    view = finder.findRequiredView(source, R.id.home_info_image, "field 'infoImage'");
    target.infoImage = finder.castView(view, R.id.home_info_image, "field 'infoImage'");
    view = finder.findRequiredView(source, R.id.home_services_image, "field 'serviceImage'");
    target.serviceImage = finder.castView(view, R.id.home_services_image, "field 'serviceImage'");
    view = finder.findRequiredView(source, R.id.home_message_image, "field 'messageImage'");
    target.messageImage = finder.castView(view, R.id.home_message_image, "field 'messageImage'");
    view = finder.findRequiredView(source, R.id.home_mine_image, "field 'mineImage'");
    target.mineImage = finder.castView(view, R.id.home_mine_image, "field 'mineImage'");
    view = finder.findRequiredView(source, R.id.home_meet_text, "field 'meetText'");
    target.meetText = finder.castView(view, R.id.home_meet_text, "field 'meetText'");
    view = finder.findRequiredView(source, R.id.home_info_text, "field 'infoText'");
    target.infoText = finder.castView(view, R.id.home_info_text, "field 'infoText'");
    view = finder.findRequiredView(source, R.id.home_services_text, "field 'servicesText'");
    target.servicesText = finder.castView(view, R.id.home_services_text, "field 'servicesText'");
    view = finder.findRequiredView(source, R.id.home_message_text, "field 'messageText'");
    target.messageText = finder.castView(view, R.id.home_message_text, "field 'messageText'");
    view = finder.findRequiredView(source, R.id.home_mine_text, "field 'mineText'");
    target.mineText = finder.castView(view, R.id.home_mine_text, "field 'mineText'");
  }

  /**
   * Nulls all fifteen fields that bind set, so the target keeps no reference to the old view tree.
   */
  @Override public void unbind(T target) {
    target.meetView = null;
    target.infoView = null;
    target.servicesView = null;
    target.messageView = null;
    target.mineView = null;
    target.meetImage = null;
    target.infoImage = null;
    target.serviceImage = null;
    target.messageImage = null;
    target.mineImage = null;
    target.meetText = null;
    target.infoText = null;
    target.servicesText = null;
    target.messageText = null;
    target.mineText = null;
  }
}
