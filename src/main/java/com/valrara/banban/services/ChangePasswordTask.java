/*
 * Sends the old and new password off the main thread and, when the reply carries a new token,
 * stores it through AccountUtil before telling a Handler: what 1 on success, or what 0 on a failed
 * call, an unreadable reply or a missing token.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valrara.banban.network.ChangePasswordClient;
import com.valrara.banban.utils.AccountUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class ChangePasswordTask extends AsyncTask<Void, Void, Boolean> {

	private static final String TAG = "ChangePasswordTask";
	
	private String mOldPassword;
	private String mNewPassword;
	
	private Handler mHandler;
	
	public ChangePasswordTask(String oldPassword, String newPassword, Handler handler) {
		mOldPassword = oldPassword;
		mNewPassword = newPassword;
		mHandler = handler;
	}

	
	@Override
	protected Boolean doInBackground(Void... params) {
		Boolean res = false;
		
		try {
			String result = new ChangePasswordClient().returnResultJson(mOldPassword, mNewPassword);
			
			// Success is a reply with a "token" field. Any other reply, an error message that
			// mentions the word included, leaves res false.
			Gson gson = new Gson();
			JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
			if (jsonObject != null && jsonObject.has("token")) {
				String token = jsonObject.get("token").getAsString();
				// updateToken runs inside doInBackground, before onPostExecute posts what 1, so
				// the token is handed over before the Handler hears of success.
				AccountUtil.updateToken(token);
				res = true;
			}
			
		} catch (IOException | JsonSyntaxException e) {
			e.printStackTrace();
			res = false;
		}
		
		// res starts false, so only the token branch can make it true.
		return res;
	}

	
	@Override
	protected void onPostExecute(Boolean aBoolean) {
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
