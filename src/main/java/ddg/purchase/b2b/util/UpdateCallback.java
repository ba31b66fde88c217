package ddg.purchase.b2b.util;

/**
 * Told when an update check has come to its end.
 */
public interface UpdateCallback {
    /**
     * Takes no arguments, so the call itself is the only signal.
     */
    void onDone();
}
