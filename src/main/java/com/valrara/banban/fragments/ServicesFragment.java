/*
 * Builds the services screen as a tabbed pager. onCreateView starts TypeTask for the server's
 * categories; mHandler takes the reply and calls showPages. showPages installs an adapter whose
 * page count and titles are read from mTypes and links the tabs to it. No adapter is set before
 * the reply, so pages appear only once it arrives.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrara.banban.R;
import com.valrara.banban.models.Type;
import com.valrara.banban.services.TypeTask;
import com.valrara.banban.utils.SweetAlertDialogUtil;
import com.valrara.banban.utils.TypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务tab: one page per service category (ServicesClassFragment), then the "my uni" page
 * (MyUniServiceFragment).
 */
public class ServicesFragment extends Fragment {

    private TabLayout mServicesTabs;
    private ViewPager mServicesPager;
    /**
     * Starts empty rather than null, so showPages still works after a failed load and counts just
     * the extra page.
     */
    private List<Type> mTypes = new ArrayList<>();

    /**
     * what == 1 carries the service categories. On failure the network tip is shown and only the
     * "my uni" page is offered.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // Replaces the whole list; the adapter built next reads it by position.
                mTypes = (List<Type>) msg.obj;
            } else {
                SweetAlertDialogUtil.getNetworkTip(getActivity());
            }
            showPages();
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services, container, false);
        mServicesTabs = (TabLayout) view.findViewById(R.id.tabs_services);
        mServicesPager = (ViewPager) view.findViewById(R.id.pager_services);
        new TypeTask(mHandler, TypeEnum.SERVER).execute();
        return view;
    }

    private void showPages() {
        // Child fragment manager, as the pages are nested inside this fragment.
        mServicesPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // One page per category plus one: with 3 categories the count is 4, positions 0 to
                // 2 are categories and 3 is the extra page.
                return mTypes.size() + 1;
            }

            @Override
            public Fragment getItem(int position) {
                // The last page, after the categories, is the "my uni" page.
                if (position == mTypes.size()) {
                    return new MyUniServiceFragment();
                }
                return ServicesClassFragment.newInstance(mTypes.get(position).getId());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == mTypes.size()) {
                    return getString(R.string.screen_services_my_uni_title);
                }
                return mTypes.get(position).getValue();
            }
        });
        // Called after setAdapter so the tabs take their labels from getPageTitle.
        mServicesTabs.setupWithViewPager(mServicesPager);
    }
}
