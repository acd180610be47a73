/*
 * Fetches one page of orders filtered by a status code off the main thread, parses it into an
 * OrderMasterList, and reports it to a Handler.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valrara.banban.models.OrderMasterList;
import com.valrara.banban.network.OrderClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class GetOrderMasterListTask extends AsyncTask<Void, Void, OrderMasterList> {

	private static final String TAG = "GetOrderMasterListTask";
	
	private int mStatus;
	
	private int mIndex;
	
	private Handler mHandler;
	



	/**
	 * status and index go to the client unchanged; index is also echoed back in arg1, so a handler
	 * can match replies to pages.
	 */
	public GetOrderMasterListTask(int status, int index, Handler handler) {
		mStatus = status;
		mIndex = index;
		mHandler = handler;
	}


	@Override
	protected OrderMasterList doInBackground(Void... params) {
		OrderMasterList res = null;
		
		try {
			String result = new OrderClient().getOrderMasterListJson(mStatus, mIndex);
			Gson gson = new Gson();
			res = gson.fromJson(result, OrderMasterList.class);
		} catch (IOException | JsonSyntaxException e) {
			e.printStackTrace();
			res = null;
		}
		return res;
	}


	@Override
	protected void onPostExecute(OrderMasterList orderMasterList) {
		// what 1 carries the OrderMasterList in obj. what 0 covers every failure. arg1 is the page.
		Message message = new Message();
		if (orderMasterList == null) {
			message.what = 0;
		}
		else {
			message.what = 1;
			message.obj = orderMasterList;
		}
		// Set on both branches, so a failure message still names the page that failed.
		message.arg1 = mIndex;
		mHandler.sendMessage(message);
	}

}
