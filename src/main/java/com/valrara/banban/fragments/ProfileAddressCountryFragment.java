/*
 * Shows a list of countries fetched by AddressTask and returns the chosen location to the host
 * activity. The list loads asynchronously: mHandler hides the progress bar, stores the countries
 * and builds an AddressCountryAdapter. Tapping a country that has cities opens
 * ProfileAddressCityActivity with that country's city list. Tapping one without cities ends the
 * screen at once. Either way the host finishes with ADDRESS_COUNTRY_RESULT_CODE, carrying either a
 * City built here or the intent the city screen returned.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.activities.ProfileAddressCityActivity;
import com.valrara.banban.models.City;
import com.valrara.banban.models.Country;
import com.valrara.banban.services.AddressTask;
import com.valrara.banban.utils.ProfileResultCodeUtil;
import com.valrara.banban.views.adapters.AddressCountryAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProfileAddressCountryFragment extends Fragment {

    @Bind(R.id.profile_address_country_progress)
    ProgressBar countryProgress;
    @Bind(R.id.list_address_country)
    ListView countryListView;
    /**
     * Replaced as a whole by the handler on success. Until then the list has no adapter, so it has
     * no rows to tap.
     */
    private List<Country> countries = new ArrayList<>();
    private static final int ADDRESS_COUNTRY_REQUEST = 1;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_address_country, container, false);
        ButterKnife.bind(this, view);
        loadCountries();
        addItemClickListenerToCountryList();
        return view;
    }

    private void loadCountries() {
        // Results arrive on mHandler; what == 1 carries a List<Country> in obj.
        new AddressTask(mHandler).execute();
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Skips the reply if the view was destroyed first, because onDestroyView clears the
            // bound fields.
            if (getView() == null) {
                return true;
            }
            // The progress bar is hidden on failure too, which leaves an empty list.
            countryProgress.setVisibility(View.GONE);
            if (msg.what == 1) {
                countries = (List<Country>) msg.obj;
                bindDataToCountryList();
            }
            return true;
        }
    });

    private void bindDataToCountryList() {
        AddressCountryAdapter countryAdapter = new AddressCountryAdapter(getActivity(), countries);
        countryListView.setAdapter(countryAdapter);
    }

    private void addItemClickListenerToCountryList() {
        countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent addressCityIntent = new Intent(getActivity(), ProfileAddressCityActivity.class);
                // position indexes countries directly, which matches the adapter built from the
                // same list.
                List<City> cityList = countries.get(position).getCitys();
                if (cityList == null || cityList.size() == 0) {
                    // a country without cities is returned as its own city
                    City city = new City();
                    city.setCityid(countries.get(position).getId());
                    city.setCityname(countries.get(position).getName());
                    city.setCountryid(countries.get(position).getId());
                    city.setCountryname(countries.get(position).getName());
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    // The host activity receives the city and closes, so no second screen is
                    // shown.
                    getActivity().setResult(ProfileResultCodeUtil.ADDRESS_COUNTRY_RESULT_CODE, intent);
                    getActivity().finish();
                } else {
                    // The country's city list goes to the city screen as an extra, and that
                    // screen's reply comes back through onActivityResult.
                    addressCityIntent.putExtra("cities", countries.get(position).getCitys());
                    startActivityForResult(addressCityIntent, ADDRESS_COUNTRY_REQUEST);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked. Any other code, such as the user backing out of the
        // city screen, leaves this screen open.
        switch (resultCode) {
            // a city was picked: pass it on to the caller
            case ProfileResultCodeUtil.ADDRESS_CITY_RESULT_CODE:
                getActivity().setResult(ProfileResultCodeUtil.ADDRESS_COUNTRY_RESULT_CODE, data);
                getActivity().finish();
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. The getView check in mHandler keeps late replies from reaching
        // them.
        ButterKnife.unbind(this);
    }
}
