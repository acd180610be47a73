/*
 * Connects a PayWayFragment to its inflated layout. bind looks up each required view by resource
 * id in source, casts it to the field's type and stores it on the target. It then gives the
 * confirm button a click listener that calls confirmPay. unbind clears the same nine fields but
 * leaves the click listener in place. bind must run before the fragment reads any of these fields.
 */
package com.valrara.banban.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrara.banban.R;

public class PayWayFragment$$ViewBinder<T extends PayWayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source; the
    // quoted text names the field in that failure message. castView then checks the view against
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.layout_alipay, "field 'alipayLayout'");
    target.alipayLayout = finder.castView(view, R.id.layout_alipay, "field 'alipayLayout'");
    view = finder.findRequiredView(source, R.id.layout_weixin, "field 'weixinLayout'");
    target.weixinLayout = finder.castView(view, R.id.layout_weixin, "field 'weixinLayout'");
    view = finder.findRequiredView(source, R.id.layout_pay_pal, "field 'paypalLayout'");
    target.paypalLayout = finder.castView(view, R.id.layout_pay_pal, "field 'paypalLayout'");
    view = finder.findRequiredView(source, R.id.txt_pay_way_service_name, "field 'serviceNameTxt'");
    target.serviceNameTxt = finder.castView(view, R.id.txt_pay_way_service_name, "field 'serviceNameTxt'");
    view = finder.findRequiredView(source, R.id.txt_pay_way_money_unit, "field 'unitTxt'");
    target.unitTxt = finder.castView(view, R.id.txt_pay_way_money_unit, "field 'unitTxt'");
    view = finder.findRequiredView(source, R.id.txt_pay_way_price, "field 'priceTxt'");
    target.priceTxt = finder.castView(view, R.id.txt_pay_way_price, "field 'priceTxt'");
    view = finder.findRequiredView(source, R.id.rbtn_alipay, "field 'alipayRbtn'");
    target.alipayRbtn = finder.castView(view, R.id.rbtn_alipay, "field 'alipayRbtn'");
    view = finder.findRequiredView(source, R.id.rbtn_weixin, "field 'weixinRbtn'");
    target.weixinRbtn = finder.castView(view, R.id.rbtn_weixin, "field 'weixinRbtn'");
    view = finder.findRequiredView(source, R.id.rbtn_pay_pal, "field 'payPalRbtn'");
    target.payPalRbtn = finder.castView(view, R.id.rbtn_pay_pal, "field 'payPalRbtn'");
    view = finder.findRequiredView(source, R.id.btn_confirm_pay, "method 'confirmPay'");
    // DebouncingOnClickListener ignores clicks that follow too closely after one it has just
    // handled, so a quick double tap reaches confirmPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPay();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the fragment's own state and the listener set in bind are
    // left alone.
    target.alipayLayout = null;
    target.weixinLayout = null;
    target.paypalLayout = null;
    target.serviceNameTxt = null;
    target.unitTxt = null;
    target.priceTxt = null;
    target.alipayRbtn = null;
    target.weixinRbtn = null;
    target.payPalRbtn = null;
  }
}
