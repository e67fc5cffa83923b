/*
 * Keeps the last Toast in a static field. Each show cancels that toast before making a new one
 * from the application context, and cancelToast clears the field.
 */
package com.dranolor.toptodaytv.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast at a time: a new message replaces the one on screen.
 */
public class ToastUtils {
    private static Toast toast;

    public static void showShortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            // The field is cleared so that a second cancelToast does nothing.
            toast = null;
        }
    }

    private static void show(Context context, String msg, int duration) {
        cancelToast();
        // The application context keeps the static field from holding on to an Activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }
}
