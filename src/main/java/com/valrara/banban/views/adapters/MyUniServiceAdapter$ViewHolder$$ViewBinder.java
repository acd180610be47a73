/*
 * Binds a MyUniServiceAdapter.ViewHolder to a service group row. bind finds the required title
 * text and the nested RecyclerView by id, throwing with the quoted field name if either is missing
 * or of another type, and unbind nulls both.
 */
package com.valrara.banban.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrara.banban.R;

// Generated code from Butter Knife. Do not modify!
public class MyUniServiceAdapter$ViewHolder$$ViewBinder<T extends MyUniServiceAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_my_uni_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.txt_my_uni_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.recycler_my_uni, "field 'myUniRecycler'");
    target.myUniRecycler = finder.castView(view, R.id.recycler_my_uni, "field 'myUniRecycler'");
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.myUniRecycler = null;
  }
}
