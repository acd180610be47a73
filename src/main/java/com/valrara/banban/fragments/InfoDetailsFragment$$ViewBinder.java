/*
 * Binds InfoDetailsFragment's web view and three icon fields to their ids, and makes the like,
 * collection and share icons call like, collect and share on click. unbind clears the four fields
 * only; the click listeners stay on the views.
 */
package com.valrara.banban.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrara.banban.R;

public class InfoDetailsFragment$$ViewBinder<T extends InfoDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails during bind rather than
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.web_info_details, "field 'infoDetailWeb'");
    target.infoDetailWeb = finder.castView(view, R.id.web_info_details, "field 'infoDetailWeb'");
    view = finder.findRequiredView(source, R.id.img_info_details_like, "field 'likeImg' and method 'like'");
    target.likeImg = finder.castView(view, R.id.img_info_details_like, "field 'likeImg'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not start
    // two like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.like();
      }
    });
    view = finder.findRequiredView(source, R.id.img_info_details_collection, "field 'collectionImg' and method 'collect'");
    target.collectionImg = finder.castView(view, R.id.img_info_details_collection, "field 'collectionImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.collect();
      }
    });
    view = finder.findRequiredView(source, R.id.img_info_details_share, "field 'shareImg' and method 'share'");
    target.shareImg = finder.castView(view, R.id.img_info_details_share, "field 'shareImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.share();
      }
    });
  }

  @Override public void unbind(T target) {
    target.infoDetailWeb = null;
    target.likeImg = null;
    target.collectionImg = null;
    target.shareImg = null;
  }
}
