/*
 * Opens the search-conditions screen; actionStart passes no extras, and the activity only sets the
 * layout that holds the conditions fragment.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;

/**
 * 搜索条件: its layout hosts SearchConditionsFragment.
 */
public class SearchConditionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_conditions);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SearchConditionsActivity.class);
        context.startActivity(intent);
    }
}
