/*
 * Fills the six view fields of RankAdapter.ViewHolder from a ranking row and clears them again.
 * bind finds each required view by id under source and casts it, including a ProgressBar for the
 * score bar; unbind sets all six fields back to null.
 */
package com.valrara.banban.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrara.banban.R;

public class RankAdapter$ViewHolder$$ViewBinder<T extends RankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All six ids must be present under source. A missing view or the wrong widget type fails with
   * the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llayout_rank_item, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.llayout_rank_item, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.img_head, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.txt_rank_order, "field 'rankOrderTxt'");
    target.rankOrderTxt = finder.castView(view, R.id.txt_rank_order, "field 'rankOrderTxt'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.txt_name, "field 'nameTxt'");
    view = finder.findRequiredView(source, R.id.progress_love_num, "field 'loveNumProgress'");
    // castView gives the ProgressBar type that the score bar field needs.
    target.loveNumProgress = finder.castView(view, R.id.progress_love_num, "field 'loveNumProgress'");
    view = finder.findRequiredView(source, R.id.txt_love_num, "field 'loveNumTxt'");
    target.loveNumTxt = finder.castView(view, R.id.txt_love_num, "field 'loveNumTxt'");
  }

  /**
   * Drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.linearLayout = null;
    target.headImage = null;
    target.rankOrderTxt = null;
    target.nameTxt = null;
    target.loveNumProgress = null;
    target.loveNumTxt = null;
  }
}
