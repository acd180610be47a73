/*
 * Shows the info details layout; actionStart opens it with an int id and an Info object as extras
 * named id and info, which onCreate does not read.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;
import com.valrara.banban.models.Info;

public class InfoDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_details);
    }

    public static void actionStart(Context context, int id, Info info){
        Intent intent = new Intent(context, InfoDetailsActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the start work even when context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id",id);
        intent.putExtra("info",info);
        context.startActivity(intent);
    }
}
