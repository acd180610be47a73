/*
 * Shows the airport private-service layout. It extends AppCompatActivity directly rather than
 * BaseActivity, so BaseActivity's behaviour does not apply.
 */
package com.valrara.banban.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valrara.banban.R;

public class PrivateServiceAirportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_service_airport);
    }
}
