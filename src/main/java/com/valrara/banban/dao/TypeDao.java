/*
 * Stores lists of Type as one JSON string per kind in a private preferences file, so each kind is
 * always read and written as a whole with Gson.
 */
package com.valrara.banban.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrara.banban.managers.MyApplication;
import com.valrara.banban.models.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * The types of one kind (e.g. "ArticleType"), kept as JSON in the "types" preferences under the
 * kind's name.
 */
public class TypeDao {
    private String mKind;
    private SharedPreferences sharedPreferences;

    public TypeDao(String kind) {
        mKind = kind;
        sharedPreferences = MyApplication.getContext().getSharedPreferences("types", Context.MODE_PRIVATE);
    }

    /**
     * Replaces the stored types of this kind with types.
     */
    public void saveTypes(List<Type> types) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(mKind, new Gson().toJson(types));
        // apply() writes to disk in the background, while a later queryTypes on the same file
        // already sees the new list.
        editor.apply();
    }

    /**
     * The stored types, in the order saved; an empty list when none are stored.
     */
    public List<Type> queryTypes() {
        String json = sharedPreferences.getString(mKind, null);
        List<Type> types = null;
        if (json != null) {
            // The TypeToken keeps the element type, so Gson builds Type objects rather than
            // generic maps.
            types = new Gson().fromJson(json, new TypeToken<List<Type>>() {
            }.getType());
        }
        return types == null ? new ArrayList<Type>() : types;
    }
}
