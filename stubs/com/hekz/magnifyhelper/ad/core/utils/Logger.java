// Stands in for the ad framework's logger.
package com.hekz.magnifyhelper.ad.core.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = Logger.class.getSimpleName();

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
