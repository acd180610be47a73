/*
 * Fetches one page of the user's collected articles off the main thread but, unlike the tasks that
 * return parsed models, leaves parsing to onPostExecute on the main thread. There the reply is
 * sorted into a network failure, a login failure or a parsed CollectionArticles.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.CollectionArticles;
import com.valrara.banban.network.CollectionsClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class GetCollectionsTask extends AsyncTask<Void, Void, String> {

	private static final String TAG = "GetCollectionsTask";
	
	private int mIndex;
	private Handler mHandler;

	public GetCollectionsTask(int index, Handler handler) {
		mIndex = index;
		mHandler = handler;
	}

	@Override
	protected String doInBackground(Void... params) {
		String result = null;
		
		try {
			result = new CollectionsClient().getCollectionsJson(mIndex);
			Log.v(TAG, result);
		} catch (IOException | JsonSyntaxException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * what is always 1. obj is either a message String or a CollectionArticles, so the handler
	 * must check its type. arg1 is the page asked for.
	 */
	@Override
	protected void onPostExecute(String result) {
		Message message = new Message();
		if (result == null) {
			message.what = 1;
			message.obj = "获取网络数据失败";
		}
		else if (result.contains("0199") || result.contains("用户登录失败")){
			message.what = 1;
			message.obj = "用户登录失败";
		}
		else {
			Gson gson = new Gson();
			try {
				CollectionArticles collectionArticles = gson.fromJson(result, CollectionArticles.class);
				message.what = 1;
				message.obj = collectionArticles;
			} catch (JsonSyntaxException e) {
				message.what = 1;
				message.obj = "获取网络数据失败";
			}
		}
		message.arg1 = mIndex;
		mHandler.sendMessage(message);
	}

}
