/*
 * Binds the twelve view fields of the payment-success fragment to views found by resource id in
 * the bound source, and nulls them again on unbind. Ten of these are fields the fragment fills
 * from the order detail, and two are rows it hides or shows by service type. The remaining field
 * is the completion row whose click closes the screen.
 */
package com.valrara.banban.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class PaySucceedFragment$$ViewBinder<T extends com.valrara.banban.fragments.PaySucceedFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by id in source and then cast to the field's declared type. A missing
   * id or a view of the wrong type fails with a message that quotes the field name, and fields
   * assigned earlier in this method keep their values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llayout_pay_succeed_complete, "field 'completeLayout'");
    target.completeLayout = finder.castView(view, R.id.llayout_pay_succeed_complete, "field 'completeLayout'");
    view = finder.findRequiredView(source, R.id.txt_succeed_order_no, "field 'orderNoTxt'");
    target.orderNoTxt = finder.castView(view, R.id.txt_succeed_order_no, "field 'orderNoTxt'");
    view = finder.findRequiredView(source, R.id.txt_succeed_contact_name, "field 'contactNameTxt'");
    target.contactNameTxt = finder.castView(view, R.id.txt_succeed_contact_name, "field 'contactNameTxt'");
    view = finder.findRequiredView(source, R.id.txt_succeed_contact_phone, "field 'contactPhoneTxt'");
    target.contactPhoneTxt = finder.castView(view, R.id.txt_succeed_contact_phone, "field 'contactPhoneTxt'");
    view = finder.findRequiredView(source, R.id.txt_succeed_server_name, "field 'serverNameTxt'");
    target.serverNameTxt = finder.castView(view, R.id.txt_succeed_server_name, "field 'serverNameTxt'");
    view = finder.findRequiredView(source, R.id.txt_succeed_pay_way, "field 'payWayTxt'");
    target.payWayTxt = finder.castView(view, R.id.txt_succeed_pay_way, "field 'payWayTxt'");
    view = finder.findRequiredView(source, R.id.txt_succeed_number, "field 'numberTxt'");
    target.numberTxt = finder.castView(view, R.id.txt_succeed_number, "field 'numberTxt'");
    view = finder.findRequiredView(source, R.id.txt_succeed_remark, "field 'remarkTxt'");
    target.remarkTxt = finder.castView(view, R.id.txt_succeed_remark, "field 'remarkTxt'");
    view = finder.findRequiredView(source, R.id.txt_succeed_order_time, "field 'orderTimeTxt'");
    target.orderTimeTxt = finder.castView(view, R.id.txt_succeed_order_time, "field 'orderTimeTxt'");
    view = finder.findRequiredView(source, R.id.txt_succeed_server_time, "field 'serverTimeTxt'");
    target.serverTimeTxt = finder.castView(view, R.id.txt_succeed_server_time, "field 'serverTimeTxt'");
    // These two row layouts wrap the number and remark texts, so the fragment can hide whole rows
    // for one service type instead of just leaving the text blank.
    view = finder.findRequiredView(source, R.id.llayout_succeed_number, "field 'numberLayout'");
    target.numberLayout = finder.castView(view, R.id.llayout_succeed_number, "field 'numberLayout'");
    view = finder.findRequiredView(source, R.id.llayout_succeed_remark, "field 'remarkLayout'");
    target.remarkLayout = finder.castView(view, R.id.llayout_succeed_remark, "field 'remarkLayout'");
  }

  /**
   * Clears the same twelve fields that bind filled, in the same order, so the target keeps no
   * reference to views from the source it was bound to.
   */
  @Override public void unbind(T target) {
    target.completeLayout = null;
    target.orderNoTxt = null;
    target.contactNameTxt = null;
    target.contactPhoneTxt = null;
    target.serverNameTxt = null;
    target.payWayTxt = null;
    target.numberTxt = null;
    target.remarkTxt = null;
    target.orderTimeTxt = null;
    target.serverTimeTxt = null;
    target.numberLayout = null;
    target.remarkLayout = null;
  }
}
