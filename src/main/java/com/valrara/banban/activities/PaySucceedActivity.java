/*
 * Shows the payment-success layout. Callers open it through actionStart, which hands over the
 * order id as an Intent extra.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrara.banban.R;

public class PaySucceedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succeed);
    }
    /**
     * The order id travels as an int under the key "orderId", so the receiver must read it with
     * the same key and type.
     */
    public static void actionStart(Context context,int orderId) {
        Intent intent=new Intent(context,PaySucceedActivity.class);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }
}
