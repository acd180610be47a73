/*
 * Shows the feedback layout and offers actionStart, which opens it from a given context with no
 * extras.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;

/**
 * 意见反馈: only shows its layout; no task or endpoint stands behind it.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    public static void actionStart(Context context) {
        // Unlike ProfileActivity.actionStart, no NEW_TASK flag is added, so the new screen joins
        // the caller's task.
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }
}
