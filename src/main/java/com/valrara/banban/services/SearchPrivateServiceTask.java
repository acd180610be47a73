/*
 * Runs a private-service search off the main thread: doInBackground asks PrivateServiceClient for
 * JSON built from mConditions and parses it into a PrivateServiceDetail, then onPostExecute, on
 * the main thread, reports to mHandler with what 1 and the detail in obj, or what 0 when nothing
 * was parsed.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.PrivateServiceConditions;
import com.valrara.banban.models.PrivateServiceDetail;
import com.valrara.banban.network.PrivateServiceClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class SearchPrivateServiceTask
		extends AsyncTask<Integer, Void, PrivateServiceDetail> {
	
	private static final String TAG = "SearchPrivateTask";
	private Handler mHandler;
	private PrivateServiceConditions mConditions;
	
	public SearchPrivateServiceTask(Handler handler, 
			PrivateServiceConditions conditions) {
		mHandler = handler;
		mConditions = conditions;
	}
	
	@Override
	protected PrivateServiceDetail doInBackground(Integer... params) {
		PrivateServiceDetail privateServiceDetail = null;
		
		try {
			String json = new PrivateServiceClient()
					.searchPrivateServiceJson(mConditions);
			Log.v(TAG, json);
			Gson gson = new Gson();
			// Gson returns null for an empty reply, and an IOException or malformed JSON also
			// leaves the detail null, which is reported as what 0.
			privateServiceDetail = gson.fromJson(json,
					PrivateServiceDetail.class);
		} catch (IOException e){
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		
		return privateServiceDetail;
	}
	
	@Override
	protected void onPostExecute(PrivateServiceDetail privateServiceDetail) {
		Message message = new Message();
		if (privateServiceDetail == null) {
			message.what = 0;
		} else {
			message.what = 1;
			message.obj = privateServiceDetail;
		}
		
		mHandler.sendMessage(message);
	}
}
