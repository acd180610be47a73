/*
 * Connects the seven view fields of MyUniSubServiceAdapter.ViewHolder to the views in a service
 * row, and clears those fields again. bind finds each view by its resource id under source and
 * casts it to the field's declared type. unbind sets every field it assigned back to null.
 */
package com.valrara.banban.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class MyUniSubServiceAdapter$ViewHolder$$ViewBinder<T extends MyUniSubServiceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so every one of these ids must be present in the layout
   * passed as source. The quoted field text labels the field when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llayout_services_class_item, "field 'servicesLayout'");
    // castView turns the found View into the field's type, here a LinearLayout, so no cast is
    // written at the assignment.
    target.servicesLayout = finder.castView(view, R.id.llayout_services_class_item, "field 'servicesLayout'");
    view = finder.findRequiredView(source, R.id.img_services, "field 'servicesImg'");
    target.servicesImg = finder.castView(view, R.id.img_services, "field 'servicesImg'");
    view = finder.findRequiredView(source, R.id.txt_services_title, "field 'servicesTitleTxt'");
    target.servicesTitleTxt = finder.castView(view, R.id.txt_services_title, "field 'servicesTitleTxt'");
    view = finder.findRequiredView(source, R.id.txt_services_content, "field 'servicesContentTxt'");
    target.servicesContentTxt = finder.castView(view, R.id.txt_services_content, "field 'servicesContentTxt'");
    view = finder.findRequiredView(source, R.id.txt_services_price_unit, "field 'servicesPriceUnitTxt'");
    target.servicesPriceUnitTxt = finder.castView(view, R.id.txt_services_price_unit, "field 'servicesPriceUnitTxt'");
    view = finder.findRequiredView(source, R.id.txt_services_price, "field 'servicesPriceTxt'");
    target.servicesPriceTxt = finder.castView(view, R.id.txt_services_price, "field 'servicesPriceTxt'");
    view = finder.findRequiredView(source, R.id.txt_services_price_desc, "field 'servicesPriceDescTxt'");
    target.servicesPriceDescTxt = finder.castView(view, R.id.txt_services_price_desc, "field 'servicesPriceDescTxt'");
  }

  /**
   * unbind nulls exactly the fields that bind set, so the holder no longer refers to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.servicesLayout = null;
    target.servicesImg = null;
    target.servicesTitleTxt = null;
    target.servicesContentTxt = null;
    target.servicesPriceUnitTxt = null;
    target.servicesPriceTxt = null;
    target.servicesPriceDescTxt = null;
  }
}
