/*
 * Opens the order-detail screen for one order; actionStart puts the order id into the intent, and
 * the activity itself only sets the layout.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;

/**
 * 订单详情: its layout hosts OrderDetailFragment, which reads the "orderId" extra.
 */
public class OrderDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
    }

    public static void actionStart(Context context, int orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // Stored as an int; the key must match the one the hosted fragment reads.
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }
}
