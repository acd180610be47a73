/*
 * Shows a short toast using the application context, so callers need no activity reference.
 */
package com.valrara.banban.utils;

import android.content.Context;
import android.widget.Toast;

import com.valrara.banban.managers.MyApplication;

public class ToastUtil {

    public static void showMessage(String message) {
        Context context = MyApplication.getContext();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
