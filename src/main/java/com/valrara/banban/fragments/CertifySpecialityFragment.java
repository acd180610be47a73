/*
 * Lets the user pick a speciality for certification. The list loads once when the view is made and
 * reloads on every change of the search text. Each SpecialityTask reply lands in mHandler, which
 * replaces mSpecialities and rebuilds the adapter from their names. A tap returns the speciality
 * at that position and finishes the host activity.
 */
package com.valrara.banban.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;

import com.valrara.banban.R;
import com.valrara.banban.models.Speciality;
import com.valrara.banban.services.SpecialityTask;
import com.valrara.banban.utils.SweetAlertDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Speciality picker with a search box (SpecialityTask filters by name or pinyin). The chosen
 * speciality goes back with RESULT_OK under "professionalId" and "professionName".
 */
public class CertifySpecialityFragment extends Fragment {

    private SearchView specialitySearchView;
    private ListView specialityListView;
    private ProgressBar specialityProgress;
    /**
     * Kept in the same order as the names in the list adapter, so a row position indexes straight
     * into it; empty until the first reply.
     */
    private List<Speciality> mSpecialities = new ArrayList<>();

    /**
     * what == 1 carries the (filtered) list; any other value shows the network tip.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // INVISIBLE keeps the spinner's space in the layout, so the list does not shift when
            // it hides after any reply.
            specialityProgress.setVisibility(View.INVISIBLE);
            if (msg.what == 1) {
                // The list reference is replaced rather than filled, so the click listener reads
                // whichever list the last reply brought.
                mSpecialities = (List<Speciality>) msg.obj;
                List<String> names = new ArrayList<>();
                for (Speciality speciality : mSpecialities) {
                    names.add(speciality.getName());
                }
                // A new adapter per reply resets the list to its top.
                specialityListView.setAdapter(new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_list_item_1, names));
            } else {
                SweetAlertDialogUtil.getNetworkTip(getActivity());
            }
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_certify_speciality, container, false);
        specialitySearchView = (SearchView) view.findViewById(R.id.search_certify_speciality);
        specialityListView = (ListView) view.findViewById(R.id.list_certify_speciality);
        specialityProgress = (ProgressBar) view.findViewById(R.id.progress_certify_speciality);
        addClickListenerToSpecialityList();
        searchSpeciality();
        // This first load is not preceded by making the spinner visible here, so the spinner's
        // starting visibility comes from the layout.
        new SpecialityTask(mHandler, "").execute();
        return view;
    }

    private void addClickListenerToSpecialityList() {
        specialityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Both extras come from the same element, so the id and name sent back always
                // belong together.
                intent.putExtra("professionalId", mSpecialities.get(position).getId());
                intent.putExtra("professionName", mSpecialities.get(position).getName());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    private void searchSpeciality() {
        specialitySearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; the list is
                // already updated as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every reply replaces the list, so the last reply handled decides what is shown.
                specialityProgress.setVisibility(View.VISIBLE);
                new SpecialityTask(mHandler, newText).execute();
                return true;
            }
        });
    }
}
