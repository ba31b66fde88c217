package ddg.purchase.b2b.ui.activity;

/**
 * Delayed task that ends the main screen's press-back-again-to-exit window.
 */
final class ExitResetRunnable implements Runnable {

    /**
     * The activity argument is not kept; only the static flag is reset.
     */
    ExitResetRunnable(B2BMainActivity mainActivity) {
    }

    @Override
    public final void run() {
        B2BMainActivity.exitPending = false;
    }

}
