/*
 * Connects a PrivateServiceDetailFragment to its inflated layout. bind finds each required view by
 * id in source, casts it to the field's type (TextView for the read-only details, EditText for the
 * four contact inputs) and assigns it to the target. It also gives the pay button a click listener
 * that calls toPay. unbind clears the same eleven fields and leaves the button's listener in
 * place. The fragment calls bind from onCreateView before it fills any field.
 */
package com.valrara.banban.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrara.banban.R;

public class PrivateServiceDetailFragment$$ViewBinder<T extends PrivateServiceDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout without one of these ids fails here rather than
    // leaving a field null. The quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.txt_private_service_detail_airport, "field 'airportTxt'");
    target.airportTxt = finder.castView(view, R.id.txt_private_service_detail_airport, "field 'airportTxt'");
    view = finder.findRequiredView(source, R.id.txt_private_service_detail_school, "field 'schoolTxt'");
    target.schoolTxt = finder.castView(view, R.id.txt_private_service_detail_school, "field 'schoolTxt'");
    view = finder.findRequiredView(source, R.id.txt_private_service_detail_car, "field 'carTxt'");
    target.carTxt = finder.castView(view, R.id.txt_private_service_detail_car, "field 'carTxt'");
    view = finder.findRequiredView(source, R.id.txt_private_service_detail_supplier, "field 'supplierTxt'");
    target.supplierTxt = finder.castView(view, R.id.txt_private_service_detail_supplier, "field 'supplierTxt'");
    view = finder.findRequiredView(source, R.id.edt_private_service_detail_people, "field 'peopleEdt'");
    target.peopleEdt = finder.castView(view, R.id.edt_private_service_detail_people, "field 'peopleEdt'");
    view = finder.findRequiredView(source, R.id.edt_private_service_detail_phone, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.edt_private_service_detail_phone, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.edt_private_service_detail_email, "field 'emailEdt'");
    target.emailEdt = finder.castView(view, R.id.edt_private_service_detail_email, "field 'emailEdt'");
    view = finder.findRequiredView(source, R.id.edt_private_service_detail_flight_no, "field 'flightNoEdt'");
    target.flightNoEdt = finder.castView(view, R.id.edt_private_service_detail_flight_no, "field 'flightNoEdt'");
    view = finder.findRequiredView(source, R.id.txt_private_service_detail_arrive_time, "field 'arriveTxt'");
    target.arriveTxt = finder.castView(view, R.id.txt_private_service_detail_arrive_time, "field 'arriveTxt'");
    view = finder.findRequiredView(source, R.id.txt_private_service_detail_desc, "field 'descTxt'");
    target.descTxt = finder.castView(view, R.id.txt_private_service_detail_desc, "field 'descTxt'");
    view = finder.findRequiredView(source, R.id.txt_private_service_detail_total_price, "field 'totalPriceTxt'");
    target.totalPriceTxt = finder.castView(view, R.id.txt_private_service_detail_total_price, "field 'totalPriceTxt'");
    view = finder.findRequiredView(source, R.id.btn_private_service_detail_to_pay, "method 'toPay'");
    // The debounced listener ignores clicks that follow too soon after one it has handled, so a
    // double tap starts PayWayActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound view fields are reset; mPrivateServiceDetail is kept.
    target.airportTxt = null;
    target.schoolTxt = null;
    target.carTxt = null;
    target.supplierTxt = null;
    target.peopleEdt = null;
    target.phoneEdt = null;
    target.emailEdt = null;
    target.flightNoEdt = null;
    target.arriveTxt = null;
    target.descTxt = null;
    target.totalPriceTxt = null;
  }
}
