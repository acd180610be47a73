/*
 * Connects a MeetFragment to its layout: it looks up six views by id and stores them in the
 * fragment's fields, and makes three image buttons call the fragment's right, left and
 * enterPersonProfile methods. The binder fills the fields and click listeners in one pass when
 * bind is called. unbind clears only the six fields.
 */
package com.valrara.banban.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrara.banban.R;

public class MeetFragment$$ViewBinder<T extends MeetFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the given description if the id is not in source, so the
   * layout must hold all nine ids. castView converts each view to the type of the field it is
   * stored in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.meet_more, "field 'moreLayout'");
    target.moreLayout = finder.castView(view, R.id.meet_more, "field 'moreLayout'");
    view = finder.findRequiredView(source, R.id.meet_rank_view, "field 'rankLayout'");
    target.rankLayout = finder.castView(view, R.id.meet_rank_view, "field 'rankLayout'");
    view = finder.findRequiredView(source, R.id.progress_meet_friend, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_meet_friend, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.swipe_fling_meet_friends, "field 'flingContainer'");
    target.flingContainer = finder.castView(view, R.id.swipe_fling_meet_friends, "field 'flingContainer'");
    view = finder.findRequiredView(source, R.id.layout_img_group, "field 'imgGroupLayout'");
    target.imgGroupLayout = finder.castView(view, R.id.layout_img_group, "field 'imgGroupLayout'");
    view = finder.findRequiredView(source, R.id.txt_meet_no_friend, "field 'noFriendTxt'");
    target.noFriendTxt = finder.castView(view, R.id.txt_meet_no_friend, "field 'noFriendTxt'");
    view = finder.findRequiredView(source, R.id.img_like, "method 'right'");
    // DebouncingOnClickListener holds back quick repeat clicks before it calls doClick, so a
    // double tap on like does not call right() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.right();
      }
    });
    view = finder.findRequiredView(source, R.id.img_unlike, "method 'left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left();
      }
    });
    view = finder.findRequiredView(source, R.id.img_person_profile, "method 'enterPersonProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.enterPersonProfile();
      }
    });
  }

  /**
   * Only the six fields are cleared. The three click listeners stay on their views and keep a
   * reference to target for as long as those views exist.
   */
  @Override public void unbind(T target) {
    target.moreLayout = null;
    target.rankLayout = null;
    target.progressBar = null;
    target.flingContainer = null;
    target.imgGroupLayout = null;
    target.noFriendTxt = null;
  }
}
