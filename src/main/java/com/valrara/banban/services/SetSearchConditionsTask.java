/*
 * Sends the search settings held in mSetting to the server in the background and hands the raw
 * reply string to mHandler: what 1 with the string in obj when a reply came back, what 0
 * otherwise.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.Setting;
import com.valrara.banban.network.SearchConditionsClient;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class SetSearchConditionsTask extends AsyncTask<Void, Void, String> {
	
	private static final String TAG = "SetSearchConditionsTask";
	private Setting mSetting;
	private Handler mHandler;
	
	public SetSearchConditionsTask(Handler handler, Setting setting) {
		mHandler = handler;
		mSetting = setting;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		String response = null;
		
		try {
			// The reply is passed on unparsed; an IOException leaves response null.
			response = new SearchConditionsClient().setConditions(mSetting);
			Log.v(TAG, response);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		
		return response;
	}
	
	@Override
	protected void onPostExecute(String response) {
		Message message = new Message();
		
		// Only null counts as failure; an empty reply still gives what 1.
		if (response == null) {
			message.what = 0;
		} else {
			message.what = 1;
			message.obj = response;
		}
		
		mHandler.sendMessage(message);
	}
}
