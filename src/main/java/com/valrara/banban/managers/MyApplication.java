/*
 * Holds process-wide state in static fields set up in onCreate: the application context, and a
 * list of activities. Lifecycle callbacks keep that list current, adding each activity on creation
 * and dropping it on destruction. Both statics stay null until onCreate has run.
 */
package com.valrara.banban.managers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It keeps its own context for the utilities that have none, and the list of
 * living activities, so the app can be left at once (AndroidUtil.exit).
 */
public class MyApplication extends Application {
    private static Context context;
    /**
     * Ordered by creation; only the lifecycle callbacks below change it.
     */
    private static List<Activity> activities;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so a static reference to it does
        // not hold on to an activity.
        context = getApplicationContext();
        activities = new ArrayList<>();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Finishes every activity still alive.
     */
    public static void finishAllActivities() {
        // Loops over a copy because finishing leads to onActivityDestroyed removing entries from
        // the live list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
