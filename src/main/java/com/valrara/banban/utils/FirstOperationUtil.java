/*
 * Records whether the left and right slide actions have happened yet, each as one boolean in its
 * own preferences file. The is* methods return true until the matching set*False method stores
 * false. From then on they always return false, because nothing here resets the flag.
 */
package com.valrara.banban.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrara.banban.managers.MyApplication;

public class FirstOperationUtil {

    public static void setFirstLeftSlideFalse() {
        // Preferences are looked up on every call rather than cached, so each file and key name
        // appears in two methods and both copies must stay identical.
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("firstLeftSlide", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("leftStatus", false);
        editor.apply();
    }

    public static boolean isFirstLeftSlide() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("firstLeftSlide", Context.MODE_PRIVATE);
        // The true default means a fresh install reports a first left slide.
        return sharedPreferences.getBoolean("leftStatus", true);
    }

    public static void setFirstRightSlideFalse() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("firstRightSlide", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("rightStatus", false);
        editor.apply();
    }

    public static boolean isFirstRightSlide() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("firstRightSlide", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("rightStatus", true);

    }
}
