package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.network.PersonalProfileClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

/**
 * Sends the un-like request for mId and reads the boolean "result" field from the reply (false when
 * the reply is empty or lacks it). No handler is taken by this task.
 */
public class UnLikeTaTask extends AsyncTask<Integer, Void, Boolean>{
	private static final String TAG = "UnLikeTaTask";
	private int mId;
	
	public UnLikeTaTask(int id) {
		mId = id;
	}
	
	@Override
	protected Boolean doInBackground(Integer... params) {
		Boolean result = null;
		
		try {
			String json = new PersonalProfileClient().unLikeTa(mId);
			Log.v(TAG, json);
			Gson gson = new Gson();
			JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
			result = jsonObject != null && jsonObject.has("result") && jsonObject.get("result").getAsBoolean();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	@Override
	protected void onPostExecute(Boolean aBoolean) {
		Message message = new Message();
		
		// A null result, from a failed request or an unparseable reply, is treated the same as
		// false.
		if (aBoolean != null && aBoolean) {
			message.what = 1;
		} else {
			message.what = 0;
		}
	}
}
