/*
 * Factory for progress-style SweetAlertDialogs. The one-argument form supplies a fixed default
 * title and hands off to the two-argument form.
 */
package com.valrara.banban.views.widgets;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Builds a progress SweetAlertDialog. The caller shows and dismisses it.
 */
public class SweetProgress {

    public static SweetAlertDialog initProgress(Context context) {
        return initProgress(context, "加载中...");
    }

    public static SweetAlertDialog initProgress(Context context, String title) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText(title);
        return sweetAlertDialog;
    }
}
