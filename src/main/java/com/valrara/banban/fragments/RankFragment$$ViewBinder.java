/*
 * Binds the four views of the rank screen's layout to RankFragment's fields, and nulls them on
 * unbind.
 */
package com.valrara.banban.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class RankFragment$$ViewBinder<T extends RankFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws with the quoted field description if source lacks its id. castView then
   * converts the View to the field's type, so a wrong widget type in the layout fails at bind
   * time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llayout_rank_share, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.llayout_rank_share, "field 'shareView'");
    view = finder.findRequiredView(source, R.id.img_meet_rank_self_head, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.img_meet_rank_self_head, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.txt_meet_rank_tip, "field 'tipTxt'");
    target.tipTxt = finder.castView(view, R.id.txt_meet_rank_tip, "field 'tipTxt'");
    view = finder.findRequiredView(source, R.id.recycler_meet_rank_top_10, "field 'meetRankRecycler'");
    target.meetRankRecycler = finder.castView(view, R.id.recycler_meet_rank_top_10, "field 'meetRankRecycler'");
  }

  /**
   * After this the fragment holds no view references until bind runs again.
   */
  @Override public void unbind(T target) {
    target.shareView = null;
    target.headImg = null;
    target.tipTxt = null;
    target.meetRankRecycler = null;
  }
}
