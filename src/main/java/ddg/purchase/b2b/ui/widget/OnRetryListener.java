package ddg.purchase.b2b.ui.widget;

/**
 * No-argument callback for a retry action.
 */
public interface OnRetryListener {
    /**
     * called when user performs a retry action
     */
    void onRetry();
}
