/*
 * Persists one order id in the "orderMaster" preferences file so it survives across screens and
 * restarts. getOrderId returns 0 when none was set, which reads the same as a stored zero.
 */
package com.valrara.banban.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrara.banban.managers.MyApplication;

public class OrderMasterUtil {
    public static void setOrderId(int id) {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("orderMaster", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("orderId", id);
        editor.apply();
    }

    public static int getOrderId() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("orderMaster", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("orderId", 0);
    }
}
