package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.network.BlackListClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class CheckUserBlackTask extends AsyncTask<Void, Void, Boolean> {

	private static final String TAG = "CheckUserBlackTask";
	
	private Handler mHandler;
	
	private int mId;

	public CheckUserBlackTask(int id,Handler handler) {
		mId = id;
		mHandler = handler;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Boolean res = false;
		try {
			String result = new BlackListClient().checkUserBlack(mId);
			Log.v(TAG, result);
			Gson gson = new Gson();
			JsonObject json = gson.fromJson(result, JsonObject.class);
			// Reads the boolean result field. Network and parse failures, an empty body and an error
			// reply without result also give false, so what 0 covers both "not blacklisted" and an error.
			res = json != null && json.has("result") && json.get("result").getAsBoolean();
		} catch (IOException | JsonSyntaxException e) {
			e.printStackTrace();
			res = false;
		}
		
		return res;
	}

	@Override
	protected void onPostExecute(Boolean aBoolean) {
		// what 1 means blacklisted. obj is never set.
		Message message = new Message();
		if (aBoolean) {
			message.what = 1;
		}
		else {
			message.what = 0;
		}
		mHandler.sendMessage(message);
	}

	
}
