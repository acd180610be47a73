/*
 * Binds HXChatActivity's three @Bind fields to their views. bind looks up each id in source as a
 * required view and casts it to the field's type. unbind sets the same fields back to null.
 * ButterKnife.bind(this) in onCreate runs this binder, so the fields can be used only after that
 * call.
 */
package com.valrara.banban.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class HXChatActivity$$ViewBinder<T extends HXChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_chat_title, "field 'chatTitleTxt'");
    target.chatTitleTxt = finder.castView(view, R.id.txt_chat_title, "field 'chatTitleTxt'");
    view = finder.findRequiredView(source, R.id.llayout_chat_more, "field 'chatRipple'");
    target.chatRipple = finder.castView(view, R.id.llayout_chat_more, "field 'chatRipple'");
    view = finder.findRequiredView(source, R.id.txt_hx_chat_blacklist, "field 'blacklistTxt'");
    target.blacklistTxt = finder.castView(view, R.id.txt_hx_chat_blacklist, "field 'blacklistTxt'");
  }

  @Override public void unbind(T target) {
    target.chatTitleTxt = null;
    target.chatRipple = null;
    target.blacklistTxt = null;
  }
}
