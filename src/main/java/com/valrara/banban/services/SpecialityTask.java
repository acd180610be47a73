/*
 * Loads the full speciality list as JSON in the background, optionally narrows it by mSearchKey,
 * and posts the result to mHandler as what 1 with the list in obj, or what 0 when loading or
 * parsing failed.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valrara.banban.models.Speciality;
import com.valrara.banban.network.SpecialityClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SpecialityTask extends AsyncTask<Void,Void,List<Speciality>>{
	private static final String TAG="SpecialityTask";
	
	private String mSearchKey;
	private Handler mHandler;
	/**
	 * Full parsed list, filled by doInBackground before getSpecialityList reads it.
	 */
	private List<Speciality> mSpecialityList;
	
	public SpecialityTask(Handler handler, String searchKey) {
		mHandler = handler;
		mSearchKey = searchKey;
	}

	@Override
	protected List<Speciality> doInBackground(Void... params) {
		List<Speciality> specialities = null;
		
		try {
			String json = new SpecialityClient().getSpecialityJson();
			 Gson gson = new Gson();
			mSpecialityList = gson.fromJson(json, 
					new TypeToken<List<Speciality>>() {
			}.getType());
			// An empty key returns the whole list; anything else keeps only the matching entries.
			specialities = mSearchKey.equals("") ? mSpecialityList : getSpecialityList();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		
		return specialities;
	}
	
	/**
	 * Keeps list order; a name must contain the key exactly, while pinyin is compared lower-cased
	 * on both sides, so key "Shu" matches pinyin "shuxue".
	 */
	private List<Speciality> getSpecialityList(){
		List<Speciality> specialities = new ArrayList<Speciality>();
		
		for (Speciality speciality : mSpecialityList) {
			if (speciality.getName().contains(mSearchKey)
					|| speciality.getPinyin().toLowerCase().
					contains(mSearchKey.toLowerCase())){
						specialities.add(speciality);
					}
		}
		
		return specialities;
	}
	
	@Override
	protected void onPostExecute(List<Speciality> specialities) {
		Message message = new Message();
		if (specialities == null) {
			message.what = 0;
		} else {
			message.what = 1;
			message.obj = specialities;
		}
		mHandler.sendMessage(message);
	}
}
