/*
 * Loads one of two friend lists off the main thread, chosen by a FriendEnum, parses the JSON array
 * into Friend objects and sends it to a Handler: what 1 with the list as obj, or what 0 when the
 * call or the parse fails.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrara.banban.models.Friend;
import com.valrara.banban.network.FriendsClient;
import com.valrara.banban.utils.FriendEnum;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

public class FriendsTask extends AsyncTask<Void, Void, List<Friend>> {

	private static final String TAG = "FriendsTask";	
	
	private Handler mHandler;
	
	private FriendEnum mFriendEnum;
	
	public FriendsTask(Handler handler, FriendEnum friendEnum) {
		
		mHandler = handler;
		
		mFriendEnum = friendEnum;
	}

	@Override
	protected List<Friend> doInBackground(Void... params) {
		List<Friend> res = null;		
		try {
			String result = "";
			// Only MATCHED_FRIEND takes the matched list; any other FriendEnum value takes the
			// like-me list.
			if (mFriendEnum == FriendEnum.MATCHED_FRIEND) {
				result = new FriendsClient().getMatchFriendsJson();
			}
			else {
				result = new FriendsClient().getLikeMeFriendsJson();
			}
			
			Log.v(TAG, result);			
			Gson gson = new Gson();
			// An empty body makes Gson return null, reported as what 0; an empty array gives an
			// empty list and what 1.
			res = gson.fromJson(result, new TypeToken<List<Friend>>(){}.getType());
		} catch (IOException | JsonSyntaxException e) {
			e.printStackTrace();
			res = null;
		}
		return res;
	}
	
	@Override
	protected void onPostExecute(List<Friend> friendList) {
		Message message = new Message();
		if (friendList == null) {
			message.what = 0;
		}
		else {
			message.what = 1;
			message.obj = friendList;
		}
		mHandler.sendMessage(message);				
	}

}
