/*
 * Binds a ServicePayFragment to its layout. bind finds each required view by id, casts it into the
 * matching fragment field, and hooks the minus, plus and pay controls to minusNumber, plusNumber
 * and pay. unbind nulls every view field that bind set and leaves the click listeners on the views
 * themselves.
 */
package com.valrara.banban.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrara.banban.R;

public class ServicePayFragment$$ViewBinder<T extends ServicePayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing from the inflated
    // layout, so a layout change shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.img_service_pay_thumb, "field 'serviceImg'");
    target.serviceImg = finder.castView(view, R.id.img_service_pay_thumb, "field 'serviceImg'");
    view = finder.findRequiredView(source, R.id.txt_service_pay_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.txt_service_pay_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.txt_service_pay_supplement_title, "field 'supplementTitleTxt'");
    target.supplementTitleTxt = finder.castView(view, R.id.txt_service_pay_supplement_title, "field 'supplementTitleTxt'");
    view = finder.findRequiredView(source, R.id.edt_service_pay_contact, "field 'contactEdt'");
    target.contactEdt = finder.castView(view, R.id.edt_service_pay_contact, "field 'contactEdt'");
    view = finder.findRequiredView(source, R.id.edt_service_pay_email, "field 'emailEdt'");
    target.emailEdt = finder.castView(view, R.id.edt_service_pay_email, "field 'emailEdt'");
    view = finder.findRequiredView(source, R.id.edt_service_pay_phone, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.edt_service_pay_phone, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.edt_service_pay_remark, "field 'remarkEdt'");
    target.remarkEdt = finder.castView(view, R.id.edt_service_pay_remark, "field 'remarkEdt'");
    view = finder.findRequiredView(source, R.id.txt_service_pay_total_price, "field 'totalPriceTxt'");
    target.totalPriceTxt = finder.castView(view, R.id.txt_service_pay_total_price, "field 'totalPriceTxt'");
    // The minus view is both stored and given a click handler, so its description names the field
    // and the method together.
    view = finder.findRequiredView(source, R.id.txt_service_pay_minus, "field 'minusTxt' and method 'minusNumber'");
    target.minusTxt = finder.castView(view, R.id.txt_service_pay_minus, "field 'minusTxt'");
    // Debouncing ignores a click until the re-enable step posted after the previous click has run,
    // so taps that land together change the count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.minusNumber();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_service_pay_number, "field 'numberTxt'");
    target.numberTxt = finder.castView(view, R.id.txt_service_pay_number, "field 'numberTxt'");
    // The plus view follows the same pattern as minus, with plusNumber as its click target.
    view = finder.findRequiredView(source, R.id.txt_service_pay_plus, "field 'addTxt' and method 'plusNumber'");
    target.addTxt = finder.castView(view, R.id.txt_service_pay_plus, "field 'addTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.plusNumber();
      }
    });
    // The pay button is not kept in a field; only its click is bound.
    view = finder.findRequiredView(source, R.id.btn_service_to_pay, "method 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.pay();
      }
    });
  }

  /**
   * Only view fields are cleared; the fragment's loaded detail, unit price and ids are left as
   * they are.
   */
  @Override public void unbind(T target) {
    target.serviceImg = null;
    target.titleTxt = null;
    target.supplementTitleTxt = null;
    target.contactEdt = null;
    target.emailEdt = null;
    target.phoneEdt = null;
    target.remarkEdt = null;
    target.totalPriceTxt = null;
    target.minusTxt = null;
    target.numberTxt = null;
    target.addTxt = null;
  }
}
