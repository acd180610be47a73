/*
 * Shows the popularity ranking. onCreateView binds the views, starts a GetRankTask and makes the
 * share row clickable. The task's reply reaches mHandler, which fills the RecyclerView with the
 * returned ranks and shows the user's own avatar beside the returned tip text. Tapping the share
 * row opens a share panel with a fixed title, message and link.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.models.Rank;
import com.valrara.banban.models.RanksInfo;
import com.valrara.banban.services.GetRankTask;
import com.valrara.banban.utils.AccountUtil;
import com.valrara.banban.utils.GlideUtil;
import com.valrara.banban.utils.UmengUtil;
import com.valrara.banban.views.adapters.RankAdapter;
import com.valrara.banban.views.widgets.DividerItemDecoration;

import java.util.List;

public class RankFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.recycler_meet_rank_top_10)
    RecyclerView meetRankRecycler;
    @Bind(R.id.img_meet_rank_self_head)
    ImageView headImg;
    @Bind(R.id.txt_meet_rank_tip)
    TextView tipTxt;
    @Bind(R.id.llayout_rank_share)
    LinearLayout shareView;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The task can finish after onDestroyView has unbound the views, so such replies are
            // dropped rather than touching null fields.
            if (getView() == null) {
                return true;
            }
            // Only what 1 is handled. On a failed load the list and tip stay empty and no message
            // is shown.
            if (msg.what == 1) {
                RanksInfo ranksInfo = (RanksInfo) msg.obj;
                showTop10Ranks(ranksInfo.getRank());
                setMyInfo(ranksInfo.getWord());
            }
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        ButterKnife.bind(this, view);
        loadRank();
        shareView.setOnClickListener(this);
        return view;
    }

    private void loadRank() {
        new GetRankTask(mHandler).execute();
    }

    /**
     * 展示人气排行榜单top10
     */
    private void showTop10Ranks(List<Rank> rankList) {
        // Runs once per successful reply. The layout manager must be set before the RecyclerView
        // can lay out the adapter's rows.
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        meetRankRecycler.addItemDecoration(itemDecoration);
        meetRankRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        RankAdapter adapter = new RankAdapter(rankList);
        meetRankRecycler.setAdapter(adapter);
    }

    /**
     * 显示自己的头像和人气排行提示信息
     */
    private void setMyInfo(String message) {
        // The avatar comes from the stored account's head URL, not from the rank data; the tip is
        // the reply's word text.
        GlideUtil.loadCircleImage(AccountUtil.getHeadUrl(), headImg);
        tipTxt.setText(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap builds a new UmengUtil with a fixed title, message and link, passing null as
        // its second argument, and opens its share panel.
        new UmengUtil(getActivity(), null, "伴伴", "【伴伴】看看我在人气排行榜上的名次，你敢信吗？",
                "https://appstore.example/app").openUmengShare();
    }
}
