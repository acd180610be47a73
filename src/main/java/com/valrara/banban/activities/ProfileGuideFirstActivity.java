/*
 * Shows the first profile guide layout. actionStart opens it without any extras.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;

public class ProfileGuideFirstActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_guide_first);
    }

    /**
     * No NEW_TASK flag is added here, so callers need an Activity context to start this screen.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ProfileGuideFirstActivity.class);
        context.startActivity(intent);
    }
}
