/*
 * Fetches the airport list off the main thread, parses the JSON array into Airport objects, and
 * passes it to a Handler: what 1 with the list as obj, or what 0 on failure.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.Airport;
import com.valrara.banban.network.AirportClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

public class GetAirportsTask extends AsyncTask<Void, Void, List<Airport>> {

	private static final String TAG = "GetAirportsTask";
	
	private Handler mHandler;

	
	public GetAirportsTask(Handler handler) {
		mHandler = handler;
	}

	@Override
	protected List<Airport> doInBackground(Void... params) {
		List<Airport> res = null;
		try {
			String result = new AirportClient().getAirportJson();
			Log.v(TAG, result);
			
			Gson gson = new Gson();
			// A body that is not a JSON array throws JsonSyntaxException and leaves null; an empty
			// body also parses to null, so both end as what 0.
			res = gson.fromJson(result, new TypeToken<List<Airport>>() {}.getType());
			
		} catch (IOException | JsonSyntaxException e) {
			e.printStackTrace();
			res = null;
		}
		return res;
	}

	@Override
	protected void onPostExecute(List<Airport> airports) {
		Message message = new Message();
		if (airports == null) {
			message.what = 0;
		}
		else {
			message.what = 1;
			message.obj = airports;
		}
		mHandler.sendMessage(message);
	}

}
