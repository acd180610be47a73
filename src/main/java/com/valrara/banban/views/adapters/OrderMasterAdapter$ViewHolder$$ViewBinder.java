/*
 * Assigns the five view fields of OrderMasterAdapter.ViewHolder from an order row and clears them.
 * bind finds each required view by id under source and casts it to the field type; unbind sets
 * those same fields to null.
 */
package com.valrara.banban.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class OrderMasterAdapter$ViewHolder$$ViewBinder<T extends OrderMasterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id looked up here must exist in the order row layout, or binding fails and reports the
   * quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_order_master, "field 'orderImg'");
    target.orderImg = finder.castView(view, R.id.img_order_master, "field 'orderImg'");
    view = finder.findRequiredView(source, R.id.txt_order_master_no, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.txt_order_master_no, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.txt_order_master_title, "field 'orderTitleTxt'");
    target.orderTitleTxt = finder.castView(view, R.id.txt_order_master_title, "field 'orderTitleTxt'");
    view = finder.findRequiredView(source, R.id.txt_order_master_sum, "field 'orderSumTxt'");
    target.orderSumTxt = finder.castView(view, R.id.txt_order_master_sum, "field 'orderSumTxt'");
    view = finder.findRequiredView(source, R.id.txt_order_master_pay_status, "field 'payStatusTxt'");
    target.payStatusTxt = finder.castView(view, R.id.txt_order_master_pay_status, "field 'payStatusTxt'");
  }

  /**
   * Clears the holder's five view references.
   */
  @Override public void unbind(T target) {
    target.orderImg = null;
    target.orderNo = null;
    target.orderTitleTxt = null;
    target.orderSumTxt = null;
    target.payStatusTxt = null;
  }
}
