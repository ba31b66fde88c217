package com.hk.lib.appupdate;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a private app-update library (not served by any registry). Its update service is
 * not rebuilt: a check finds nothing to update.
 */
public class UpdateChecker {
    public static void checkUpdate(Context context, boolean silent) {
        Log.d("UpdateChecker", "no update service to ask");
    }
}
