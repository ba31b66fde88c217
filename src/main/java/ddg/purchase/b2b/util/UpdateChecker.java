package ddg.purchase.b2b.util;

/**
 * Asks the shop server for the current app version; with onlyNewer set the callback is told only
 * when the server offers a newer one.
 */
public final class UpdateChecker {

    public static void checkUpdate(final boolean onlyNewer, final UpdateCallback callback) {
        // Returns at once; the answer comes later through VersionCheckCallback.
        ApiService.getAppVersion(new VersionCheckCallback(onlyNewer, callback));
    }
}
