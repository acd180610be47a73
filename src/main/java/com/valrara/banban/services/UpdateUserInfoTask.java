/*
 * Sends edited profile fields to the server in the background and, when the reply parses into a
 * User, saves that user through AccountUtil before reporting success; onPostExecute then posts
 * only a status to mHandler, what 1 or 0, without an object.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.City;
import com.valrara.banban.models.User;
import com.valrara.banban.network.UpdateUserInfoClient;
import com.valrara.banban.utils.AccountUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;

public class UpdateUserInfoTask extends AsyncTask<Void,Void,Boolean>{
	private static final String TAG="UpdateUserInfoTask";
	
	private String mNickname;
	private City mCity;
	private String mLike_school;
	private ArrayList<String> mTagList;
	private String mBirthday;
	private Handler mHandler;
	private int mGender;
	
	public UpdateUserInfoTask(Handler handler,String nickname, City city,
			String like_school, ArrayList<String> tagList, String birthday, int gender) {
		mHandler = handler;
		mNickname = nickname;
		mCity = city;
		mLike_school = like_school;
		mTagList = tagList;
		mBirthday = birthday;
		mGender = gender;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// Starts false rather than null, so any exception yields false and the unboxing in
		// onPostExecute cannot meet null.
		Boolean result = false;
		
		try {
			String json = new UpdateUserInfoClient().getUpdateUserInfoResult(mNickname, mCity, mLike_school, mTagList, mBirthday, mGender);
			Log.v(TAG, json);			
			Gson gson = new Gson();
			User user = gson.fromJson(json, User.class);
			if (user != null) {
				// The stored account is updated on the background thread, before onPostExecute
				// sends the message.
				AccountUtil.updateAccount(user);
			}
			// Success means only that a User was parsed; an empty reply parses to null and counts
			// as failure.
			result = user != null;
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
		
		if (aBoolean) {
			message.what = 1;
		} else {
			message.what = 0;
		}
		
		mHandler.sendMessage(message);
	}
	
}
