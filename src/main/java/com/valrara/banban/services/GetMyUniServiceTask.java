/*
 * Fetches one page, chosen by index, of MyUniService entries off the main thread, parses the JSON
 * array, and hands the list to a Handler: what 1 with the list as obj, or what 0 on failure.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.MyUniService;
import com.valrara.banban.network.MyUniServiceClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

public class GetMyUniServiceTask extends AsyncTask<Void, Void, List<MyUniService>> {

	private static final String TAG = "GetMyUniServiceTask";
	
	private Handler mHandler;
	
	private int mIndex;
	
	public GetMyUniServiceTask(Handler handler, int index) {
		mHandler = handler;
		mIndex = index;
	}

	@Override
	protected List<MyUniService> doInBackground(Void... params) {
		List<MyUniService> res = null;
		try {
			String result = new  MyUniServiceClient().getMyUniServicesJson(mIndex);
			Log.v(TAG, result);
			Gson gson = new Gson();
			// An empty body parses to null and so becomes what 0.
			res = gson.fromJson(result, new TypeToken<List<MyUniService>>(){}.getType());
		} catch (IOException | JsonSyntaxException e) {
			e.printStackTrace();
			res = null;
		}
		return res;
	}

	@Override
	protected void onPostExecute(List<MyUniService> myUniServices) {
		Message message = new Message();
		if (myUniServices == null) {
			message.what = 0;
		}
		else {
			message.what = 1;
			message.obj = myUniServices;
		}
		// Unlike the paged order-list task, arg1 is not set, so the handler cannot tell from the
		// message which page it answers.
		mHandler.sendMessage(message);
	}

}
