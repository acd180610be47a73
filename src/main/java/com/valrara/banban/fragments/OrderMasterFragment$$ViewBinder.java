/*
 * Wires the order list fragment's three view fields to the views found by resource id in the bound
 * source, and clears them again on unbind. Each lookup is required, so a layout lacking one of
 * these ids fails at bind time with a message naming the quoted field.
 */
package com.valrara.banban.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class OrderMasterFragment$$ViewBinder<T extends com.valrara.banban.fragments.OrderMasterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_all_orders, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_all_orders, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.list_all_orders, "field 'allOrderList'");
    target.allOrderList = finder.castView(view, R.id.list_all_orders, "field 'allOrderList'");
    view = finder.findRequiredView(source, R.id.txt_order_master_tip, "field 'tipTxt'");
    target.tipTxt = finder.castView(view, R.id.txt_order_master_tip, "field 'tipTxt'");
  }

  /**
   * Nulls each bound field, so the fragment holds no views once ButterKnife.unbind runs in
   * onDestroyView.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.allOrderList = null;
    target.tipTxt = null;
  }
}
