/*
 * Loads schools, optionally limited to one airport, and filters them by a search query before
 * handing the list to a Handler. execute takes two strings: params[0] is the query and params[1]
 * is an airport id as decimal text or empty. The full list is kept in mSchools so that getSchools
 * can filter it. The handler gets what=1 with the list in obj, or what=0 on failure.
 */
package com.valrara.banban.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valrara.banban.models.School;
import com.valrara.banban.network.SchoolClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SchoolTask extends AsyncTask<String, Void, List<School>> {

    private final static String TAG = SchoolTask.class.getSimpleName();
    private List<School> mSchools;
    private Handler mHandler;

    public SchoolTask(Handler handler) {
        mHandler = handler;
    }

    @Override
    protected List<School> doInBackground(String... params) {
        List<School> resultList;
        try {
            String json;
            // A null or "" id fetches every school; any other value must parse as an int, so "12",
            // for example, calls getSchoolJsonByAirportId(12).
            if (params[1] == null || params[1].equals("")) {
                json = new SchoolClient().getSchoolJson();
            } else {
                json = new SchoolClient().getSchoolJsonByAirportId(Integer.parseInt(params[1]));
            }
            Gson gson = new Gson();
            mSchools = gson.fromJson(json, new TypeToken<List<School>>(){}.getType());

            // params[0] must be non-null; an empty query returns the unfiltered list, and an empty
            // body (no list) returns null.
            if (params[0].equals("") || mSchools == null) {
                resultList = mSchools;
            } else {
                resultList = getSchools(params[0]);
            }

        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            resultList = null;
        }

        return resultList;
    }

    private List<School> getSchools(String query) {
        List<School> querySchools;
        querySchools = new ArrayList<>();
        for (School school : mSchools) {
            // name is matched as given, while eng_name and tag are compared in lower case. For
            // example, the query "Ox" matches eng_name "University of Oxford" through "ox". A
            // school is added once even when several fields match.
            if (school.getName().contains(query)
                    || school.getEng_name().toLowerCase().contains(query.toLowerCase())
                    || school.getTag().toLowerCase().contains(query.toLowerCase())) {
                querySchools.add(school);
            }
        }
        return querySchools;
    }

    @Override
    protected void onPostExecute(List<School> schools) {
        Message message = new Message();

        if (schools == null) {
            message.what = 0;
        } else {
            message.what = 1;
            message.obj = schools;
        }

        mHandler.sendMessage(message);
    }
}
