/*
 * Lets the user pick profile labels from a list fetched in the background, either as a step of the
 * profile guide or when editing an existing profile. The host activity's isGuide extra chooses the
 * path: in the guide, the choice is saved with UpdateUserInfoTask and the app moves to the home
 * screen; otherwise the choice is returned to the caller as an activity result. mAllLabels, set
 * when LabelsTask reports back, is the array that both the list view and the selection read from,
 * so selections map to labels by position.
 */
package com.valrara.banban.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.activities.HomeActivity;
import com.valrara.banban.services.LabelsTask;
import com.valrara.banban.services.UpdateUserInfoTask;
import com.valrara.banban.utils.ProfileResultCodeUtil;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.views.widgets.SweetProgress;

import java.util.ArrayList;

public class ProfileLabelFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.list_labels)
    ListView labelsList;

    @Bind(R.id.profile_labels_progress)
    ProgressBar labelsProgress;

    @Bind(R.id.btn_labels_complete)
    Button completeBtn;

    private boolean isGuide = false;

    private String[] mAllLabels;
    private ArrayList<String> mSelectedLabels;
    /**
     * Labels to pre-check; the list starts empty and is replaced from the intent only outside the
     * guide, where a missing extra leaves it null.
     */
    private ArrayList<String> oldLabels = new ArrayList<>();

    private SweetAlertDialog mSweetAlertDialog;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (getView() == null) {
                return true;
            }
            // The progress bar is hidden on failure too; only what 1 carries a label array in obj,
            // so a failed load leaves the list empty.
            labelsProgress.setVisibility(View.GONE);
            if (msg.what == 1) {
                mAllLabels = (String[]) msg.obj;
                bindLabelsToListView();
            }
            return true;
        }
    });

    private Handler mProfileHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (getView() == null) {
                return true;
            }
            // The saving dialog is shown before the task starts, so it is dismissed here whatever
            // the outcome.
            mSweetAlertDialog.dismiss();
            if (msg.what == 1) {
                HomeActivity.actionStart(getActivity());
            } else {
                ToastUtil.showMessage("保存标签信息失败,请重试.");
            }
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_label, container, false);
        ButterKnife.bind(this, view);

        isGuide = getActivity().getIntent().getBooleanExtra("isGuide", false);

        if (!isGuide) {
            oldLabels = getActivity().getIntent().getStringArrayListExtra("labels");
        }

        // Loading starts at once and the complete button is live before the labels arrive;
        // pressing it then finds no rows and asks for at least one label.
        loadLabels();
        saveLabels();

        return view;
    }


    private void loadLabels() {
        new LabelsTask(mHandler).execute();
    }


    private void bindLabelsToListView() {
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout
                .simple_list_item_multiple_choice, mAllLabels);

        labelsList.setAdapter(adapter);
        labelsList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // pre-check the labels the user already had
        if (oldLabels != null && oldLabels.size() != 0) {
            for (String oldLabel : oldLabels) {
                for (int i = 0; i < mAllLabels.length; i++) {
                    if (oldLabel.equals(mAllLabels[i])) {
                        labelsList.setItemChecked(i, true);
                    }
                }
            }
        }
    }

    private void saveLabels() {
        completeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        getSelectedLabels();

        if (mSelectedLabels == null || mSelectedLabels.size() == 0) {
            ToastUtil.showMessage("至少选择一个标签.");
        } else {
            if (isGuide) {
                mSweetAlertDialog = SweetProgress.initProgress(getContext(), "保存中...");
                mSweetAlertDialog.show();
                // Only the labels argument is set; the other arguments are null and gender is 0,
                // the value the first guide step treats as not chosen.
                new UpdateUserInfoTask(mProfileHandler,
                        null,
                        null,
                        null,
                        mSelectedLabels,
                        null,
                        0).execute();
            } else {
                takeSelectedLabelsToProfileEdit(mSelectedLabels);
            }
        }

    }

    private void getSelectedLabels() {

        // Positions run from 0 to count-1 and index straight into mAllLabels, which works because
        // the adapter was built from that same array.
        int count = labelsList.getCount();
        SparseBooleanArray checked = labelsList.getCheckedItemPositions();

        mSelectedLabels = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            if (checked.get(i)) {
                mSelectedLabels.add(mAllLabels[i]);
            }
        }

    }


    /**
     * Sends the labels back under the labels extra with LABELS_RESULT_CODE and closes the host
     * activity.
     */
    private void takeSelectedLabelsToProfileEdit(ArrayList<String> selectedLabels) {
        Intent intent = new Intent();
        intent.putExtra("labels", selectedLabels);
        getActivity().setResult(ProfileResultCodeUtil.LABELS_RESULT_CODE, intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The dialog exists only after a guide save has started; dismissing it here keeps it from
        // outliving the view, and mProfileHandler then skips its own dismiss because getView is
        // null.
        if (mSweetAlertDialog != null) {
            mSweetAlertDialog.dismiss();
        }
    }
}
