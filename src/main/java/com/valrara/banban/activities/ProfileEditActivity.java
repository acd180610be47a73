/*
 * Opens the profile-editing screen from actionStart with no extras; the editing work sits in the
 * layout's fragment, not in this activity.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;

/**
 * 编辑资料: its layout hosts ProfileEditFragment, which starts the child screens itself and gets their results.
 */
public class ProfileEditActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ProfileEditActivity.class);
        context.startActivity(intent);
    }
}
