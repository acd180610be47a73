/*
 * Shows the profile label layout. It extends AppCompatActivity directly rather than BaseActivity
 * and defines no launcher.
 */
package com.valrara.banban.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valrara.banban.R;

public class ProfileLabelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_label);
    }
}
