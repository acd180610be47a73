/*
 * Binds a MeetFriendsAdapter.ViewHolder to one friend row. bind resolves four required views by id
 * and stores them in the holder's fields, and unbind nulls them. The holder's constructor reaches
 * this class through ButterKnife.bind.
 */
package com.valrara.banban.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrara.banban.R;

// Generated code from Butter Knife. Do not modify!
public class MeetFriendsAdapter$ViewHolder$$ViewBinder<T extends MeetFriendsAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the lookup throw, with the quoted field name in
   * the message, so holder fields and layout ids must change together.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_meet_friend_figure, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.img_meet_friend_figure, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.txt_meet_friend_name, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.txt_meet_friend_name, "field 'nameTxt'");
    view = finder.findRequiredView(source, R.id.txt_meet_friend_distance, "field 'distanceTxt'");
    target.distanceTxt = finder.castView(view, R.id.txt_meet_friend_distance, "field 'distanceTxt'");
    view = finder.findRequiredView(source, R.id.txt_meet_friend_school, "field 'schoolTxt'");
    target.schoolTxt = finder.castView(view, R.id.txt_meet_friend_school, "field 'schoolTxt'");
  }

  /**
   * Clearing the fields releases the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.nameTxt = null;
    target.distanceTxt = null;
    target.schoolTxt = null;
  }
}
