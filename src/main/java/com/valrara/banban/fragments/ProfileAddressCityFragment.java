/*
 * Reads a list of City objects from the hosting activity's Intent and shows their names as a plain
 * one-line list. onCreateView inflates the layout, then bindDataToCityList fills the adapter and
 * installs the click handler. That handler looks the tapped row up in the same list and finishes
 * the activity with it.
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

import com.valrara.banban.R;
import com.valrara.banban.models.City;
import com.valrara.banban.utils.ProfileResultCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker. Lists the "cities" extra and returns the chosen City under "city" with result
 * code 5, which ProfileAddressCountryFragment passes on.
 */
public class ProfileAddressCityFragment extends Fragment {

    private ListView cityListView;
    /**
     * Kept after binding so the click handler can turn a row position back into the full City
     * object, not just its name.
     */
    private List<City> mCities;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_address_city, container, false);
        cityListView = (ListView) view.findViewById(R.id.list_address_city);
        bindDataToCityList();
        return view;
    }

    private void bindDataToCityList() {
        // The launching Intent is expected to carry the list; names are added in the same order,
        // so row 2 maps to mCities.get(2).
        mCities = getActivity().getIntent().getParcelableArrayListExtra("cities");
        List<String> cityNames = new ArrayList<>();
        for (City city : mCities) {
            cityNames.add(city.getCityname());
        }
        cityListView.setAdapter(new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, cityNames));
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("city", mCities.get(position));
                getActivity().setResult(ProfileResultCodeUtil.ADDRESS_CITY_RESULT_CODE, intent);
                getActivity().finish();
            }
        });
    }
}
