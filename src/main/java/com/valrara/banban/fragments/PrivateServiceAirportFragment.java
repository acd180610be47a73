/*
 * Shows airports loaded by GetAirportsTask and returns the tapped one to the caller. The task's
 * reply reaches mHandler, which keeps the Airport list and fills the ListView with their names in
 * the same order, so a row position picks the matching Airport. A failure leaves the list empty
 * and shows the network tip.
 */
package com.valrara.banban.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.valrara.banban.R;
import com.valrara.banban.models.Airport;
import com.valrara.banban.services.GetAirportsTask;
import com.valrara.banban.utils.SweetAlertDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Airport picker. Lists GetAirportsTask's airports and returns the chosen Airport under "airport"
 * with RESULT_OK, as PrivateServiceFragment waits for.
 */
public class PrivateServiceAirportFragment extends Fragment {

    private ListView airportListView;
    private ProgressBar airportProgress;
    /**
     * Empty until the task replies, so no row can be tapped before then.
     */
    private List<Airport> mAirports = new ArrayList<>();

    /**
     * what == 1 carries the airports; any other value shows the network tip.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Unlike INVISIBLE, GONE gives the spinner's space back to the layout once any reply
            // arrives.
            airportProgress.setVisibility(View.GONE);
            if (msg.what == 1) {
                mAirports = (List<Airport>) msg.obj;
                List<String> airportNames = new ArrayList<>();
                for (Airport airport : mAirports) {
                    airportNames.add(airport.getAirport());
                }
                airportListView.setAdapter(new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_list_item_1, airportNames));
            } else {
                SweetAlertDialogUtil.getNetworkTip(getActivity());
            }
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_service_airport, container, false);
        airportListView = (ListView) view.findViewById(R.id.list_private_service_airport);
        airportProgress = (ProgressBar) view.findViewById(R.id.progress_private_service_airport);
        airportListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The cast selects the Parcelable overload of putExtra, so the caller reads the
                // airport back with getParcelableExtra.
                intent.putExtra("airport", (Parcelable) mAirports.get(position));
                getActivity().setResult(Activity.RESULT_OK, intent);
                // Finishing right after setResult delivers the airport to the screen that started
                // this one.
                getActivity().finish();
            }
        });
        // The list loads once for each created view.
        new GetAirportsTask(mHandler).execute();
        return view;
    }
}
