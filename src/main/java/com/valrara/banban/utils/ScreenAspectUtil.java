/*
 * Builds layout params that fill the full screen width while keeping a given width:height ratio,
 * taking the width in pixels from the default display.
 */
package com.valrara.banban.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valrara.banban.managers.MyApplication;

public class ScreenAspectUtil {

    public static int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) MyApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static RelativeLayout.LayoutParams setRelativeLayoutAspect(int width, int height) {
        int screen_width = getScreenWidth();
        // Multiplies before dividing so integer truncation happens only once: a 1080-pixel screen
        // at 16:9 gives 1080*9/16 = 607. width must be non-zero, or this throws
        // ArithmeticException.
        int paramsHeight = screen_width * height / width;
        return new RelativeLayout.LayoutParams(screen_width, paramsHeight);
    }

    public static LinearLayout.LayoutParams setLinearLayoutAspect(int width, int height) {
        int screen_width = getScreenWidth();
        int paramsHeight = screen_width * height / width;
        return new LinearLayout.LayoutParams(screen_width, paramsHeight);
    }
}
