/*
 * Fills the four login buttons of a LoginWaysActivity from its layout and clears them again. bind
 * finds each id in source and casts it to Button, throwing at the first one that is missing or of
 * the wrong type. unbind nulls all four fields.
 */
package com.valrara.banban.activities;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.valrara.banban.R;

/**
 * Works on LoginWaysActivity or a subclass and writes its package-private Button fields directly.
 */
public class LoginWaysActivity$$ViewBinder<T extends LoginWaysActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_wx_login, "field 'wxLoginBtn'");
    target.wxLoginBtn = finder.castView(view, R.id.btn_wx_login, "field 'wxLoginBtn'");
    view = finder.findRequiredView(source, R.id.btn_qq_login, "field 'qqLoginBtn'");
    target.qqLoginBtn = finder.castView(view, R.id.btn_qq_login, "field 'qqLoginBtn'");
    view = finder.findRequiredView(source, R.id.btn_facebook_login, "field 'facebookLoginBtn'");
    target.facebookLoginBtn = finder.castView(view, R.id.btn_facebook_login, "field 'facebookLoginBtn'");
    view = finder.findRequiredView(source, R.id.btn_login_ways_ban_ban, "field 'banbanLoginBtn'");
    target.banbanLoginBtn = finder.castView(view, R.id.btn_login_ways_ban_ban, "field 'banbanLoginBtn'");
  }

  @Override public void unbind(T target) {
    target.wxLoginBtn = null;
    target.qqLoginBtn = null;
    target.facebookLoginBtn = null;
    target.banbanLoginBtn = null;
  }
}
