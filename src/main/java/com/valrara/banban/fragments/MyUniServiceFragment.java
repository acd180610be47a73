/*
 * Lists the user's services in a RecyclerView with pull-to-refresh. The first load, posted after
 * the view is created, and each refresh both call loadMyUniServices. That method turns on the
 * spinner and starts GetMyUniServiceTask. The task's reply to mHandler either installs a new
 * adapter over the returned list or shows a network tip, and stops the spinner in both cases.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.models.MyUniService;
import com.valrara.banban.services.GetMyUniServiceTask;
import com.valrara.banban.utils.AndroidViewUtil;
import com.valrara.banban.utils.SweetAlertDialogUtil;
import com.valrara.banban.views.adapters.MyUniServiceAdapter;

import java.util.List;

public class MyUniServiceFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.recycler_my_uni_service)
    RecyclerView mMyUniServiceRecycler;

    @Bind(R.id.swipe_my_uni)
    SwipeRefreshLayout mMyUniSwipe;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_uni, container, false);
        ButterKnife.bind(this, view);
        AndroidViewUtil.setSwipeRefreshLayoutStyle(mMyUniSwipe);
        mMyUniSwipe.setOnRefreshListener(this);
        // Posting defers the first load until the swipe layout has been attached, so the spinner
        // turned on in loadMyUniServices is displayed.
        mMyUniSwipe.post(new Runnable() {
            @Override
            public void run() {
                loadMyUniServices();
            }
        });
        return view;
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 1 carries a list; every other value is treated as a network failure.
            if (msg.what == 1) {
                List<MyUniService> myUniServices = (List<MyUniService>) msg.obj;
                // The layout manager and adapter are set on every successful load, so each refresh
                // replaces the whole list rather than merging into it.
                mMyUniServiceRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                MyUniServiceAdapter adapter = new MyUniServiceAdapter(myUniServices);
                mMyUniServiceRecycler.setAdapter(adapter);
            } else {
                SweetAlertDialogUtil.getNetworkTip(getActivity());
            }
            // Runs after both branches, so a failed load also ends the spinner.
            mMyUniSwipe.setRefreshing(false);
            return true;
        }
    });

    @Override
    public void onRefresh() {
        loadMyUniServices();
    }

    private void loadMyUniServices() {
        mMyUniSwipe.setRefreshing(true);
        new GetMyUniServiceTask(mHandler, 1).execute();
    }
}
