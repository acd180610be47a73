/*
 * Fetches one order's detail by id off the main thread, parses it into an OrderDetail, and hands
 * it to a Handler: what 1 with the object as obj, or what 0 on failure.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.OrderDetail;
import com.valrara.banban.network.OrderClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class GetOrderDetailTask extends AsyncTask<Void, Void, OrderDetail> {

	private static final String TAG = "GetOrderDetailTask";
	
	private int mId;
	
	private Handler mHandler;

	public GetOrderDetailTask(int id, Handler handler) {
		mId = id;
		mHandler = handler;
	}

	@Override
	protected OrderDetail doInBackground(Void... params) {
		OrderDetail res = null;
		try {
			String result = new OrderClient().getOrderDetailJson(mId);
			Log.v(TAG, result);
			Gson gson = new Gson();
			// An empty body parses to null and reports what 0, the same as a failed call, so the
			// handler cannot tell them apart.
			res = gson.fromJson(result, OrderDetail.class);
		} catch (IOException | JsonSyntaxException e) {
			e.printStackTrace();
			res = null;
		}
		return res;
	}

	@Override
	protected void onPostExecute(OrderDetail orderDetail) {
		Message message = new Message();
		if (orderDetail == null) {
			message.what = 0;
		}
		else {
			message.what = 1;
			message.obj = orderDetail;
		}
		mHandler.sendMessage(message);
	}

}
