/*
 * Fetches the country list off the main thread, unwraps it from the reply's wrapper object, and
 * hands it to a Handler: what 1 with the list as obj on success, or what 0 when the fetch, the
 * parse or the unwrap yields nothing.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valrara.banban.models.Country;
import com.valrara.banban.network.AddressClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.List;

public class AddressTask extends AsyncTask<Void, Void, List<Country>> {

private static final String TAG = "AddressTask";
	
	private Handler mHandler;

	public AddressTask(Handler handler) {
		mHandler = handler;
	}

	@Override
	protected List<Country> doInBackground(Void... params) {
		List<Country> res = null;
		try {
			String result = new AddressClient().getAddressJson();
			Gson gson = new Gson();
			// The reply is an object carrying a version string and the country list under res. An
			// empty body gives no object, and res stays null.
			CountryInfo info = gson.fromJson(result, CountryInfo.class);
			res = info == null ? null : info.getRes();
		} catch (IOException | JsonSyntaxException e) {
			e.printStackTrace();
			res = null;
		}
		// res is null on every failure, which onPostExecute turns into what 0; an empty list still
		// counts as success.
		return res;
	}

	@Override
	protected void onPostExecute(List<Country> countries) {
		Message message = new Message();
		if (countries == null) {
			message.what = 0;
		}
		else {
			message.what = 1;
			message.obj = countries;
		}
		mHandler.sendMessage(message);
	}
	
	
	/**
	 * Mirrors the reply object for Gson: ver holds the version string and res the country list,
	 * both filled by reflection.
	 */
	class CountryInfo {
		private String ver;
		
		private List<Country> res;

		public String getVer() {
			return ver;
		}

		public void setVer(String ver) {
			this.ver = ver;
		}

		public List<Country> getRes() {
			return res;
		}

		public void setRes(List<Country> res) {
			this.res = res;
		}
		
	}
}
