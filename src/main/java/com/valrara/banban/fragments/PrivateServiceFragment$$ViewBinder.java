/*
 * Connects a PrivateServiceFragment to its inflated view. bind looks up each required view by
 * resource id, casts it to the type of the matching field and stores it on the target, then wires
 * the query button to the fragment's query method. unbind clears the same fourteen view fields, so
 * the fragment holds no view references once its view is gone. bind must run before any of these
 * fields is read. Each lookup also carries a label naming the field or method it serves, which
 * identifies the binding in any failure.
 */
package com.valrara.banban.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrara.banban.R;

public class PrivateServiceFragment$$ViewBinder<T extends com.valrara.banban.fragments.PrivateServiceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls resolves one id from source and assigns it to its field. The single local
   * view is reused for every lookup. The lookups are independent of each other, so their order
   * does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llayout_private_service_airport, "field 'airportLayout'");
    target.airportLayout = finder.castView(view, R.id.llayout_private_service_airport, "field 'airportLayout'");
    view = finder.findRequiredView(source, R.id.llayout_private_service_school, "field 'schoolLayout'");
    target.schoolLayout = finder.castView(view, R.id.llayout_private_service_school, "field 'schoolLayout'");
    view = finder.findRequiredView(source, R.id.llayout_private_service_number, "field 'numberLayout'");
    target.numberLayout = finder.castView(view, R.id.llayout_private_service_number, "field 'numberLayout'");
    view = finder.findRequiredView(source, R.id.llayout_private_service_car_style, "field 'carLayout'");
    target.carLayout = finder.castView(view, R.id.llayout_private_service_car_style, "field 'carLayout'");
    view = finder.findRequiredView(source, R.id.llayout_private_service_arrive_date, "field 'arriveDateLayout'");
    target.arriveDateLayout = finder.castView(view, R.id.llayout_private_service_arrive_date, "field 'arriveDateLayout'");
    view = finder.findRequiredView(source, R.id.llayout_private_service_arrive_time, "field 'arriveTimeLayout'");
    target.arriveTimeLayout = finder.castView(view, R.id.llayout_private_service_arrive_time, "field 'arriveTimeLayout'");
    view = finder.findRequiredView(source, R.id.txt_private_service_airport, "field 'airportTxt'");
    target.airportTxt = finder.castView(view, R.id.txt_private_service_airport, "field 'airportTxt'");
    view = finder.findRequiredView(source, R.id.txt_private_service_school, "field 'schoolTxt'");
    target.schoolTxt = finder.castView(view, R.id.txt_private_service_school, "field 'schoolTxt'");
    view = finder.findRequiredView(source, R.id.txt_private_service_number, "field 'numberTxt'");
    target.numberTxt = finder.castView(view, R.id.txt_private_service_number, "field 'numberTxt'");
    view = finder.findRequiredView(source, R.id.txt_private_service_car_style, "field 'carTxt'");
    target.carTxt = finder.castView(view, R.id.txt_private_service_car_style, "field 'carTxt'");
    view = finder.findRequiredView(source, R.id.txt_private_service_arrive_date, "field 'arriveDateTxt'");
    target.arriveDateTxt = finder.castView(view, R.id.txt_private_service_arrive_date, "field 'arriveDateTxt'");
    view = finder.findRequiredView(source, R.id.txt_private_service_arrive_time, "field 'arriveTimeTxt'");
    target.arriveTimeTxt = finder.castView(view, R.id.txt_private_service_arrive_time, "field 'arriveTimeTxt'");
    view = finder.findRequiredView(source, R.id.img_airport_next, "field 'airportNextImg'");
    target.airportNextImg = finder.castView(view, R.id.img_airport_next, "field 'airportNextImg'");
    view = finder.findRequiredView(source, R.id.img_school_next, "field 'schoolNextImg'");
    target.schoolNextImg = finder.castView(view, R.id.img_school_next, "field 'schoolNextImg'");
    // The query button is not kept in a field; only its click listener is set, and that listener
    // forwards to target.query(). DebouncingOnClickListener ignores repeated clicks that arrive in
    // quick succession, so rapid taps do not start several searches.
    view = finder.findRequiredView(source, R.id.btn_private_service_query, "method 'query'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.query();
        }
      });
  }

  /**
   * Nulls exactly the fields that bind set. The button's listener stays on the view and goes away
   * with it.
   */
  @Override public void unbind(T target) {
    target.airportLayout = null;
    target.schoolLayout = null;
    target.numberLayout = null;
    target.carLayout = null;
    target.arriveDateLayout = null;
    target.arriveTimeLayout = null;
    target.airportTxt = null;
    target.schoolTxt = null;
    target.numberTxt = null;
    target.carTxt = null;
    target.arriveDateTxt = null;
    target.arriveTimeTxt = null;
    target.airportNextImg = null;
    target.schoolNextImg = null;
  }
}
