/*
 * Looks up the title text and the list view of a MineFriendsFragment in its inflated layout, casts
 * them to their field types and stores them on the fragment; unbind clears both fields when the
 * view is destroyed. A missing id or a wrong view type makes findRequiredView or castView throw
 * with the quoted field text.
 */
package com.valrara.banban.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class MineFriendsFragment$$ViewBinder<T extends MineFriendsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_friends_toolbar_title, "field 'friendsTitleTxt'");
    target.friendsTitleTxt = finder.castView(view, R.id.txt_friends_toolbar_title, "field 'friendsTitleTxt'");
    view = finder.findRequiredView(source, R.id.match_friends_recycler_view, "field 'mineFriendsRecyclerView'");
    target.mineFriendsRecyclerView = finder.castView(view, R.id.match_friends_recycler_view, "field 'mineFriendsRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.friendsTitleTxt = null;
    target.mineFriendsRecyclerView = null;
  }
}
