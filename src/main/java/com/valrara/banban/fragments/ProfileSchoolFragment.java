/*
 * Shows a searchable list of schools sorted by English name, optionally limited to the airport id
 * passed in the host activity's intent, and acts on the user's pick. onCreateView binds the views
 * and starts a SchoolTask with an empty query. Every later query change starts another SchoolTask,
 * and each successful reply reaching mHandler sorts the list and replaces the adapter. mSchools is
 * shared between that handler and the click listener, so list positions index it directly. A pick
 * either saves the school name and then opens the label screen (guide flow), or returns the School
 * to the caller and finishes.
 */
package com.valrara.banban.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.activities.ProfileLabelActivity;
import com.valrara.banban.models.School;
import com.valrara.banban.services.SchoolTask;
import com.valrara.banban.services.UpdateUserInfoTask;
import com.valrara.banban.utils.ProfileResultCodeUtil;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.views.adapters.SchoolAdapter;
import com.valrara.banban.views.widgets.SweetProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProfileSchoolFragment extends Fragment {

    @Bind(R.id.profile_school_search)
    SearchView schoolSearchView;
    @Bind(R.id.profile_school_list)
    ListView schoolListView;
    @Bind(R.id.profile_school_progress)
    ProgressBar schoolProgressBar;

    /**
     * Holds the most recently received list, sorted in place. Only mHandler sets it, so it is null
     * until the first successful reply.
     */
    private List<School> mSchools;
    /**
     * -1 means no airport filter. onCreateView overwrites it with the intent's "airportId" extra,
     * which also defaults to -1.
     */
    private int mAirportId = -1;
    /**
     * When true, a click saves the school to the server instead of returning it to the caller.
     */
    private boolean isGuide = false;
    /**
     * Only a guide-flow click creates this dialog, so it stays null otherwise; onDestroyView
     * checks for that.
     */
    private SweetAlertDialog mSweetAlertDialog;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A task may reply after onDestroyView has unbound the views, and such replies are
            // dropped here.
            if (getView() == null) {
                return true;
            }
            schoolProgressBar.setVisibility(View.INVISIBLE);
            // what 1 marks a successful load. Any other reply only hides the spinner and keeps the
            // current list.
            if (msg.what == 1) {
                mSchools = (ArrayList<School>) msg.obj;
                // 按学校英文名排序
                Collections.sort(mSchools, new Comparator<School>() {
                    // Spaces are stripped before a case-insensitive compare. So "Newark"
                    // ("newark") sorts before "New York" ("newyork"), because 'a' precedes 'y'.
                    @Override
                    public int compare(School lhs, School rhs) {
                        // 去掉英文名里的空格
                        return lhs.getEng_name().replace(" ", "").compareToIgnoreCase(rhs.getEng_name().replace(" ", ""));
                    }
                });
                // The adapter gets this same sorted list object, so a clicked position maps
                // straight to mSchools.get(position).
                SchoolAdapter schoolAdapter = new SchoolAdapter(getActivity(), R.layout.view_school_item, mSchools);
                schoolListView.setAdapter(schoolAdapter);
            }
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_school, container, false);
        ButterKnife.bind(this, view);
        // 设置快速滚动侧边条显示
        schoolListView.setFastScrollEnabled(true);
        schoolListView.setFastScrollAlwaysVisible(true);

        mAirportId = getActivity().getIntent().getIntExtra("airportId", -1);
        if (mAirportId == -1) {
            // The first argument is the search text, empty here for the full list. The second is
            // the airport id as a string, or null for no filter.
            new SchoolTask(mHandler).execute("", null);
        } else {
            new SchoolTask(mHandler).execute("", String.valueOf(mAirportId));
        }
        getIsGuideFlag();
        addClickEventToSchoolList();
        searchSchool();
        return view;
    }

    private void getIsGuideFlag() {
        isGuide = getActivity().getIntent().getBooleanExtra("isGuide", false);
    }

    private void addClickEventToSchoolList() {
        schoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isGuide) {
                    // 若是新用户,则选择学校后,跳转到完善标签页面
                    mSweetAlertDialog = SweetProgress.initProgress(getContext(), "正在保存...");
                    mSweetAlertDialog.show();
                    // Only the school name is sent; every other argument is null or 0. The outcome
                    // arrives on mProfileHandler.
                    new UpdateUserInfoTask(mProfileHandler, null, null,
                            mSchools.get(position).getName(), null, null, 0).execute();
                } else {
                    // 返回被选择的school对象,并结束当前界面
                    Intent intent = new Intent();
                    // The School is returned as the "school" extra under SCHOOL_RESULT_CODE, and
                    // the activity then finishes.
                    intent.putExtra("school", mSchools.get(position));
                    getActivity().setResult(ProfileResultCodeUtil.SCHOOL_RESULT_CODE, intent);
                    getActivity().finish();
                }
            }
        });
    }

    private Handler mProfileHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Same guard as in mHandler: a reply arriving after the view is gone is ignored.
            if (getView() == null) {
                return true;
            }
            mSweetAlertDialog.dismiss();
            // On success the label screen is started with isGuide true to continue setup; this
            // screen is not finished here.
            if (msg.what == 1) {
                Intent labelsIntent = new Intent(getActivity(), ProfileLabelActivity.class);
                labelsIntent.putExtra("isGuide", true);
                startActivity(labelsIntent);
            } else {
                ToastUtil.showMessage("保存学校信息失败,请重新选择");
            }
            return true;
        }
    });

    private void searchSchool() {
        schoolSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change starts its own SchoolTask, and the spinner stays visible until
                // a reply reaches mHandler. Whichever reply is handled last decides the list
                // shown.
                schoolProgressBar.setVisibility(View.VISIBLE);
                if (mAirportId == -1) {
                    new SchoolTask(mHandler).execute(newText, null);
                } else {
                    new SchoolTask(mHandler).execute(newText, String.valueOf(mAirportId));
                }
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, and the guide's save dialog with them.
        ButterKnife.unbind(this);
        if (mSweetAlertDialog != null) {
            mSweetAlertDialog.dismiss();
        }
    }
}
