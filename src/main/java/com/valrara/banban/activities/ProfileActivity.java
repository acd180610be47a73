/*
 * Opens a user's home page for the id given to actionStart; the activity itself only sets the
 * layout and reads nothing from the intent.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;

/**
 * 用户主页: its layout hosts ProfileFragment, which reads the "id" extra.
 */
public class ProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
    }

    /**
     * NEW_TASK allows a non-Activity context (the adapters pass the application context) to
     * start it.
     */
    public static void actionStart(Context context, int id) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
