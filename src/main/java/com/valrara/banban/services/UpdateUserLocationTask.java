/*
 * Sends the given latitude and longitude to the server in the background and tells mHandler only
 * whether a reply arrived, with what 1 or 0 and no object.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.network.UpdateUserLocationClient;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class UpdateUserLocationTask extends AsyncTask<Void,Void,String>{
	private static final String TAG="UpdateUserLocationTask";
	private float mLatitude;
	private float mLongitude;
	private Handler mHandler;
	
	public UpdateUserLocationTask(float latitude, float longitude, Handler mHandler) {
		mLatitude = latitude;
		mLongitude = longitude;
		this.mHandler = mHandler;
	}

	@Override
	protected String doInBackground(Void... params) {
		String result = null;
		
		try {
			// An IOException leaves result null, which becomes what 0.
			result = new UpdateUserLocationClient().getUpdateLocationResult(mLatitude, mLongitude);
			Log.v(TAG, result);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	@Override
	protected void onPostExecute(String result) {
		Message message = new Message();
		
		// The reply's content is not examined; any non-null string, even an empty one, counts as
		// success.
		if (result == null) {
			message.what = 0;
		} else {
			message.what = 1;
		}
		
		mHandler.sendMessage(message);
	}
}
