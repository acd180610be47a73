/*
 * Binds a MineFriendsAdapter.ViewHolder to one friend row. bind looks up six required views by
 * resource id in the source: the row layout, avatar, name, address, age and chat icon. It casts
 * each to its field's type, and unbind sets all six back to null. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's class name followed by "$$ViewBinder".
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
public class MineFriendsAdapter$ViewHolder$$ViewBinder<T extends MineFriendsAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Any absent id or mismatched widget type stops binding with an exception that quotes the field,
   * so the layout and the holder's fields have to be kept in step.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llayout_mine_friends_item, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.llayout_mine_friends_item, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.img_mine_friends_item_head, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.img_mine_friends_item_head, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.txt_mine_friends_item_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.txt_mine_friends_item_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.txt_mine_friends_item_address, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.txt_mine_friends_item_address, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.txt_mine_friends_item_age, "field 'ageText'");
    target.ageText = finder.castView(view, R.id.txt_mine_friends_item_age, "field 'ageText'");
    view = finder.findRequiredView(source, R.id.img_mine_friends_item_chat, "field 'chatImg'");
    target.chatImg = finder.castView(view, R.id.img_mine_friends_item_chat, "field 'chatImg'");
  }

  /**
   * After this the holder no longer references the row's views, and a new bind is needed before
   * they are used again.
   */
  @Override public void unbind(T target) {
    target.itemLayout = null;
    target.headImage = null;
    target.nameText = null;
    target.addressText = null;
    target.ageText = null;
    target.chatImg = null;
  }
}
