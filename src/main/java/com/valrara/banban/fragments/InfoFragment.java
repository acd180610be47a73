/*
 * Shows the news tab as tabs over a pager of article types. onCreateView starts TypeTask, and when
 * its reply arrives mHandler stores any new types and then always builds the pages. As a result
 * the tabs appear only after the first reply, whether it succeeds or fails.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrara.banban.R;
import com.valrara.banban.dao.TypeDao;
import com.valrara.banban.models.Type;
import com.valrara.banban.services.TypeTask;
import com.valrara.banban.utils.SweetAlertDialogUtil;
import com.valrara.banban.utils.TypeEnum;
import com.valrara.banban.views.adapters.InfoPageAdapter;

import java.util.List;

/**
 * 资讯tab: one page per article type. The types are loaded with TypeTask and kept in
 * TypeDao("ArticleType"), which InfoPageAdapter reads.
 */
public class InfoFragment extends Fragment {

    private TabLayout mInfoTabs;
    private ViewPager mInfoPager;

    /**
     * what == 1 carries the article types, which replace the stored ones. On failure the network
     * tip is shown and the pages come from the types stored by an earlier load.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // Saving replaces the whole list for "ArticleType", so types the server no longer
                // sends are dropped.
                new TypeDao("ArticleType").saveTypes((List<Type>) msg.obj);
            } else {
                SweetAlertDialogUtil.getNetworkTip(getActivity());
            }
            // Called on both branches, so the pages are built even without network, from whatever
            // TypeDao holds, which is an empty list when nothing was ever saved.
            showPages();
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        mInfoTabs = (TabLayout) view.findViewById(R.id.tabs_info);
        mInfoPager = (ViewPager) view.findViewById(R.id.pager_info);
        new TypeTask(mHandler, TypeEnum.ARTICLE).execute();
        return view;
    }

    private void showPages() {
        // InfoPageAdapter reads TypeDao when it is built, so it is built after the types are saved.
        mInfoPager.setAdapter(new InfoPageAdapter(getChildFragmentManager()));
        // setupWithViewPager takes the tab titles from the adapter, so it must run after
        // setAdapter.
        mInfoTabs.setupWithViewPager(mInfoPager);
    }
}
