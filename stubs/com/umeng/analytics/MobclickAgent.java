package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng Analytics' MobclickAgent, which the app reports page visits and crashes to.
 * The registry serves the SDK (com.umeng.sdk:analytics), but its classes carry no stack map frames
 * and fail the JVM's bytecode verification, so it cannot run here. The analytics service is not
 * rebuilt: calls are only logged.
 */
public class MobclickAgent {
    private static final String TAG = "analytics";

    /** The page is left (onPause). */
    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    /** The page is shown (onResume). */
    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    /** A crash is reported. */
    public static void reportError(Context context, Throwable error) {
        Log.e(TAG, "error", error);
    }

    /** The process is about to be killed. */
    public static void onKillProcess(Context context) {
        // Umeng saves pending statistics here before the process dies. This stub saves nothing.
        Log.d(TAG, "kill process");
    }
}
