package com.e.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the obfuscated analytics SDK the app reports page visits and crashes to (not served
 * by any registry). The analytics service is not rebuilt: calls are only logged.
 */
public class b_2 {
    private static final String TAG = "analytics";

    /** The page is left (onPause). */
    public static void a(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    /** The page is shown (onResume). */
    public static void b(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    /** A crash is reported. */
    public static void a(Context context, Throwable error) {
        Log.e(TAG, "error", error);
    }

    /** The process is about to be killed. */
    public static void c(Context context) {
        Log.d(TAG, "kill process");
    }
}
