/*
 * Shows the order-master layout. The static actionStart launcher is how other screens open it, and
 * it passes no extras.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;

public class OrderMasterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_master);

    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in must be an Activity.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, OrderMasterActivity.class);
        context.startActivity(intent);
    }
}
