/*
 * Binds a MyCollectionsAdapter.ViewHolder to one saved-article row. bind finds four required views
 * by id in the source and assigns them to the holder's fields, and unbind clears them.
 * ButterKnife.bind in the holder's constructor calls into this class.
 */
package com.valrara.banban.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrara.banban.R;

// Generated code from Butter Knife. Do not modify!
public class MyCollectionsAdapter$ViewHolder$$ViewBinder<T extends MyCollectionsAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * A layout without one of these ids, or with a different widget type under one, throws here with
   * the quoted field in the message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_my_collections, "field 'collectionsLayout'");
    target.collectionsLayout = finder.castView(view, R.id.layout_my_collections, "field 'collectionsLayout'");
    view = finder.findRequiredView(source, R.id.img_collections_item, "field 'collectionsImage'");
    target.collectionsImage = finder.castView(view, R.id.img_collections_item, "field 'collectionsImage'");
    view = finder.findRequiredView(source, R.id.txt_collections_title, "field 'collectionsTitleTxt'");
    target.collectionsTitleTxt = finder.castView(view, R.id.txt_collections_title, "field 'collectionsTitleTxt'");
    view = finder.findRequiredView(source, R.id.txt_collections_content, "field 'collectionsContentTxt'");
    target.collectionsContentTxt = finder.castView(view, R.id.txt_collections_content, "field 'collectionsContentTxt'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.collectionsLayout = null;
    target.collectionsImage = null;
    target.collectionsTitleTxt = null;
    target.collectionsContentTxt = null;
  }
}
