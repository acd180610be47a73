/*
 * Adds or removes a user on the blacklist off the main thread and reports the outcome to a
 * Handler. doInBackground picks the call from the operation string, and onPostExecute posts what 1
 * with that same string as obj on success, or what 0 when the call failed.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.network.BlackListClient;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class AddOrRemoveBlackListTask extends AsyncTask<Void, Void, String> {

	private static final String TAG = "BlackListTask";
	
	private String mOperation;
	private int mId;
	
	private Handler mHandler;
	
	public AddOrRemoveBlackListTask(int id, String operation, Handler handler) {
		mId = id;
		mOperation = operation;
		mHandler = handler;
	}

	@Override
	protected String doInBackground(Void... params) {
		String result = null;
		try {
			// Only exactly "add" adds; any other operation string, even "Add", takes the remove
			// branch.
			if (mOperation.equals("add")) {
				result = new BlackListClient().addBlackListJson(mId);
			}
			else {
				result = new BlackListClient().removeBlackListJson(mId);
			}
			Log.v(TAG, result);
			
		} catch (IOException | JsonSyntaxException e) {
			e.printStackTrace();
			result = null;
		}
		
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		Message message = new Message();
		if (result == null) {
			message.what = 0;
		}
		else {
			message.what = 1;
			message.obj = mOperation;
		}
		mHandler.sendMessage(message);
	}

	
	
	
}
