/*
 * Shows a one-button SweetAlert dialog on the given activity, with a confirm button that dismisses
 * it. getNetworkTip reuses it with a fixed title and a message saying the network is slow and to
 * retry later.
 */
package com.valrara.banban.utils;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class SweetAlertDialogUtil {

    public static void showMessage(Activity activity, String title, String text){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setTitleText(title)
                .setContentText(text)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    public static void getNetworkTip(Activity activity) {
        showMessage(activity, "亲", "网速不给力请稍后再试");
    }
}
