/*
 * Shows the coupon activation layout and has no further logic. Other screens open it through
 * actionStart, which builds an explicit intent with no extras.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;

/**
 * 优惠券激活界面
 */
public class DiscountCouponActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_coupon);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, DiscountCouponActivity.class);
        context.startActivity(intent);
    }
}
