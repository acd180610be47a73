/*
 * Binds MatchFriendsSuccessFragment's two image fields and wires the send-message and continue
 * buttons to chatWithFriend and continueToMatchFriends. The buttons have no fields, so unbind only
 * clears the two images, and their debounced click listeners stay attached to the views.
 */
package com.valrara.banban.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrara.banban.R;

public class MatchFriendsSuccessFragment$$ViewBinder<T extends MatchFriendsSuccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_match_friends_me, "field 'meImg'");
    target.meImg = finder.castView(view, R.id.img_match_friends_me, "field 'meImg'");
    view = finder.findRequiredView(source, R.id.img_match_friends_ta, "field 'taImg'");
    target.taImg = finder.castView(view, R.id.img_match_friends_ta, "field 'taImg'");
    // The description names only a method because this button is looked up for its click listener
    // and is not stored.
    view = finder.findRequiredView(source, R.id.btn_match_friends_send_message, "method 'chatWithFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.chatWithFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_match_friends_continue, "method 'continueToMatchFriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.continueToMatchFriends();
      }
    });
  }

  @Override public void unbind(T target) {
    target.meImg = null;
    target.taImg = null;
  }
}
