/*
 * Shows the profile address country layout. It defines no launcher method and reads no extras.
 */
package com.valrara.banban.activities;

import android.os.Bundle;

import com.valrara.banban.R;

public class ProfileAddressCountryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_address_country);
    }
}
