/*
 * Performs the clear once the settings dialog confirms it. It closes the dialog, empties the
 * cache, external cache, databases, shared preferences and files through CacheManager, tells the
 * user, and then refreshes the size shown on the settings screen. It reaches SettingsActivity
 * through the activity field of the click listener that built the dialog.
 */
package ddg.purchase.b2b.ui.activity;

import android.widget.Toast;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogListener;
import ddg.purchase.b2b.util.CacheManager;
import ddg.purchase.b2b.util.CustomToast;

final class ClearCacheConfirmListener implements CustomDialogListener {

    private ClearCacheClickListener listener;

    ClearCacheConfirmListener(ClearCacheClickListener clickListener) {
        listener = clickListener;
    }

    @Override public final void onConfirm(CustomDialog dialog) {
        dialog.dismiss();
        CacheManager cacheManager = CacheManager.getInstance();
        cacheManager.clearCache();
        cacheManager.clearExternalCache();
        cacheManager.clearDatabases();
        cacheManager.clearSharedPrefs();
        cacheManager.clearFiles();

        CustomToast.makeToast(listener.activity,
                listener.activity.getResources().getString(R.string.clear_cache_finish),
                Toast.LENGTH_SHORT).show();

        // The size is computed after all five clears, so the label shows what is left.
        listener.activity.cacheSizeText
                .setText(listener.activity.getString(R.string.cache_unit, listener.activity.calculateCacheSize()));
    }

}
