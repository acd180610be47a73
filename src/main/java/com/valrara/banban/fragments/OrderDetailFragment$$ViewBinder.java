/*
 * Binds OrderDetailFragment's seventeen view fields by id from the given source and nulls them all
 * in unbind. The fields cover the order summary texts, two ViewStubs for the per-service-type
 * detail section, the contact texts, and the three rows that can be hidden. Each lookup uses the
 * field name as its description, so a missing id is reported by field name.
 */
package com.valrara.banban.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so bind fails on the first id the layout lacks. castView casts each
   * view to the type of the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_detail_order_no, "field 'orderNoTxt'");
    target.orderNoTxt = finder.castView(view, R.id.txt_detail_order_no, "field 'orderNoTxt'");
    view = finder.findRequiredView(source, R.id.txt_detail_order_sum, "field 'sumTxt'");
    target.sumTxt = finder.castView(view, R.id.txt_detail_order_sum, "field 'sumTxt'");
    view = finder.findRequiredView(source, R.id.txt_detail_order_status, "field 'statusTxt'");
    target.statusTxt = finder.castView(view, R.id.txt_detail_order_status, "field 'statusTxt'");
    view = finder.findRequiredView(source, R.id.txt_detail_order_date, "field 'orderDateTxt'");
    target.orderDateTxt = finder.castView(view, R.id.txt_detail_order_date, "field 'orderDateTxt'");
    view = finder.findRequiredView(source, R.id.txt_detail_pay_way, "field 'payWayTxt'");
    target.payWayTxt = finder.castView(view, R.id.txt_detail_pay_way, "field 'payWayTxt'");
    view = finder.findRequiredView(source, R.id.txt_detail_coupon, "field 'couponTxt'");
    target.couponTxt = finder.castView(view, R.id.txt_detail_coupon, "field 'couponTxt'");
    // Both stubs are bound here even though the fragment later inflates only one of them, chosen
    // by the order's serve type.
    view = finder.findRequiredView(source, R.id.stub_normal_service, "field 'normalStub'");
    target.normalStub = finder.castView(view, R.id.stub_normal_service, "field 'normalStub'");
    view = finder.findRequiredView(source, R.id.stub_private_service, "field 'privateStub'");
    target.privateStub = finder.castView(view, R.id.stub_private_service, "field 'privateStub'");
    view = finder.findRequiredView(source, R.id.txt_detail_contact_label, "field 'contactLabelTxt'");
    target.contactLabelTxt = finder.castView(view, R.id.txt_detail_contact_label, "field 'contactLabelTxt'");
    view = finder.findRequiredView(source, R.id.txt_detail_contact_name, "field 'contactTxt'");
    target.contactTxt = finder.castView(view, R.id.txt_detail_contact_name, "field 'contactTxt'");
    view = finder.findRequiredView(source, R.id.txt_detail_contact_phone, "field 'phoneTxt'");
    target.phoneTxt = finder.castView(view, R.id.txt_detail_contact_phone, "field 'phoneTxt'");
    view = finder.findRequiredView(source, R.id.txt_detail_contact_email, "field 'emailTxt'");
    target.emailTxt = finder.castView(view, R.id.txt_detail_contact_email, "field 'emailTxt'");
    view = finder.findRequiredView(source, R.id.txt_detail_contact_number, "field 'numberTxt'");
    target.numberTxt = finder.castView(view, R.id.txt_detail_contact_number, "field 'numberTxt'");
    view = finder.findRequiredView(source, R.id.txt_detail_contact_remark, "field 'remarkTxt'");
    target.remarkTxt = finder.castView(view, R.id.txt_detail_contact_remark, "field 'remarkTxt'");
    view = finder.findRequiredView(source, R.id.llayout_detail_email, "field 'emailLayout'");
    target.emailLayout = finder.castView(view, R.id.llayout_detail_email, "field 'emailLayout'");
    view = finder.findRequiredView(source, R.id.llayout_detail_number, "field 'numberLayout'");
    target.numberLayout = finder.castView(view, R.id.llayout_detail_number, "field 'numberLayout'");
    view = finder.findRequiredView(source, R.id.llayout_detail_remark, "field 'remarkLayout'");
    target.remarkLayout = finder.castView(view, R.id.llayout_detail_remark, "field 'remarkLayout'");
  }

  /**
   * This nulls the same seventeen fields bind set, including whichever stub was inflated.
   */
  @Override public void unbind(T target) {
    target.orderNoTxt = null;
    target.sumTxt = null;
    target.statusTxt = null;
    target.orderDateTxt = null;
    target.payWayTxt = null;
    target.couponTxt = null;
    target.normalStub = null;
    target.privateStub = null;
    target.contactLabelTxt = null;
    target.contactTxt = null;
    target.phoneTxt = null;
    target.emailTxt = null;
    target.numberTxt = null;
    target.remarkTxt = null;
    target.emailLayout = null;
    target.numberLayout = null;
    target.remarkLayout = null;
  }
}
