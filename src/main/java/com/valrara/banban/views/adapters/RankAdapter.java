/*
 * A RecyclerView adapter that lists Rank entries, each with a round avatar, rank number, nickname
 * and a score shown as a progress bar and as text. Every bar is scaled against the score of the
 * list's first entry, which is read once in the constructor. Tapping a row opens ProfileActivity
 * for that user id.
 */
package com.valrara.banban.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.activities.ProfileActivity;
import com.valrara.banban.managers.MyApplication;
import com.valrara.banban.models.Rank;
import com.valrara.banban.utils.GlideUtil;

import java.util.List;

/**
 * 介绍：排行的列表适配器
 *
 */
public class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolder> {
    /**
     * Can be null; getItemCount then returns 0 and nothing is bound.
     */
    private List<Rank> mRankList;

    /**
     * The bar maximum shared by all rows. It stays 0 when the list is null or empty, and it is not
     * updated if the list changes after construction.
     */
    private int maxNumber;

    public RankAdapter(List<Rank> meetRankList) {
        mRankList = meetRankList;
        // The first entry's score becomes the maximum, which gives full bars only if the list is
        // ordered with the highest score first.
        if (mRankList != null && mRankList.size() > 0) {
            maxNumber = meetRankList.get(0).getScore();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_rank_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mRankList != null) {
            final Rank rank = mRankList.get(position);

            // loadCircleImage is used here, while the service rows use loadImage.
            GlideUtil.loadCircleImage(rank.getProfile_img(), holder.headImage);

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProfileActivity.actionStart(MyApplication.getContext(), rank.getUserid()); //进入用户主页
                }
            });

            // Shows the rank value carried by the entry, not position + 1.
            holder.rankOrderTxt.setText(String.valueOf(rank.getRank()));
            holder.nameTxt.setText(rank.getNickname());

            // Example: if the first score is 80 and this row's score is 20, the bar is a quarter
            // full. The top row is always full.
            holder.loveNumProgress.setMax(maxNumber);
            holder.loveNumProgress.setProgress(rank.getScore());
            // String.valueOf is needed because setText with an int would be read as a string
            // resource id.
            holder.loveNumTxt.setText(String.valueOf(rank.getScore()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mRankList == null ? 0 : mRankList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.llayout_rank_item)
        LinearLayout linearLayout;
        @Bind(R.id.img_head)
        ImageView headImage;
        @Bind(R.id.txt_rank_order)
        TextView rankOrderTxt;
        @Bind(R.id.txt_name)
        TextView nameTxt;
        @Bind(R.id.progress_love_num)
        ProgressBar loveNumProgress;
        @Bind(R.id.txt_love_num)
        TextView loveNumTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            // The fields are bound once per holder and reused for every later position.
            ButterKnife.bind(this, itemView);
        }
    }
}
