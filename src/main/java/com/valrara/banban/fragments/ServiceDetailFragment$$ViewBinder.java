/*
 * Binds a ServiceDetailFragment to its inflated layout. bind looks up the web view, the price text
 * and the share layout by resource id and stores them in the fragment's fields, then routes clicks
 * on the purchase button to toPay. unbind clears those three fields once the views are gone.
 */
package com.valrara.banban.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrara.banban.R;

public class ServiceDetailFragment$$ViewBinder<T extends ServiceDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_service_detail, "field 'serviceWeb'");
    target.serviceWeb = finder.castView(view, R.id.web_service_detail, "field 'serviceWeb'");
    view = finder.findRequiredView(source, R.id.txt_service_detail_price, "field 'priceTxt'");
    target.priceTxt = finder.castView(view, R.id.txt_service_detail_price, "field 'priceTxt'");
    view = finder.findRequiredView(source, R.id.llayout_service_detail_share, "field 'shareLayout'");
    target.shareLayout = finder.castView(view, R.id.llayout_service_detail_share, "field 'shareLayout'");
    view = finder.findRequiredView(source, R.id.btn_service_detail_purchase, "method 'toPay'");
    // Debouncing ignores a click until the re-enable step posted after the previous click has run,
    // so taps that land together start one purchase attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toPay();
      }
    });
  }

  /**
   * Only the field references are cleared; the purchase button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.serviceWeb = null;
    target.priceTxt = null;
    target.shareLayout = null;
  }
}
