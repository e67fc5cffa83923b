package com.dranolor.toptodaytv.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of open activities that exit, logout and the home key close together.
 */
public class SysApplication {
    public static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Finishes every listed activity and empties the list.
     */
    public static void finishActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }

    /**
     * Finishes and unlists the listed activities of the given class.
     */
    public static void finishSingleActivityByClass(Class<?> cls) {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            if (activityList.get(i).getClass().equals(cls)) {
                activityList.remove(i).finish();
            }
        }
    }
}
