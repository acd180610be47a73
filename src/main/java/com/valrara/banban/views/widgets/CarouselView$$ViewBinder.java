/*
 * Generated ButterKnife binder for CarouselView: bind looks up four required child views by id in
 * the source and casts each into the matching package-private field, and unbind sets those fields
 * back to null.
 */
package com.valrara.banban.views.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class CarouselView$$ViewBinder<T extends CarouselView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the id is absent, so every id
    // must exist in the layout the carousel inflates.
    view = finder.findRequiredView(source, R.id.carsousel_container, "field 'container'");
    target.container = finder.castView(view, R.id.carsousel_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.progress_image_slide, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_image_slide, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.view_pager_img, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager_img, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'viewGroup'");
    target.viewGroup = finder.castView(view, R.id.viewGroup, "field 'viewGroup'");
  }

  @Override public void unbind(T target) {
    target.container = null;
    target.progressBar = null;
    target.mViewPager = null;
    target.viewGroup = null;
  }
}
