/*
 * Lists every Step value except the one whose id is 0 and returns the tapped Step to the host
 * activity. The labels come from each Step's getValue, in values() order. The host then finishes
 * with CURRENT_STATUS_RESULT_CODE and the Step under "currentStatus".
 */
package com.valrara.banban.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.resources.Step;
import com.valrara.banban.utils.ProfileResultCodeUtil;

import java.util.ArrayList;
import java.util.List;

public class ProfileCurrentStatusFragment extends Fragment {

    @Bind(R.id.profile_current_status_list)
    ListView currentStatusListView;
    /**
     * Labels in display order, filled by getAllStatus before the adapter is built.
     */
    private List<String> statusList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_current_status, container, false);
        ButterKnife.bind(this, view);
        bindDataToCurrentStatusListView();
        return view;
    }

    private void bindDataToCurrentStatusListView() {
        // Must run before the array is built, or the adapter would have no rows.
        getAllStatus();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, statusList.toArray(new String[statusList.size()]));
        currentStatusListView.setAdapter(adapter);
        currentStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // the step with id 0 is not listed, so positions are shifted by one
                intent.putExtra("currentStatus", Step.get(position + 1));
                getActivity().setResult(ProfileResultCodeUtil.CURRENT_STATUS_RESULT_CODE, intent);
                getActivity().finish();
            }
        });
    }

    private void getAllStatus() {
        for (Step step: Step.values()) {
            // Skipping id 0 here is why each row's position is one less than the step it returns.
            if (step.getId() == 0) continue;
            statusList.add(step.getValue());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list view once the fragment's view is gone.
        ButterKnife.unbind(this);
    }
}
