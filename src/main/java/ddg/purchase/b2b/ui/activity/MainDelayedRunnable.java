package ddg.purchase.b2b.ui.activity;

/**
 * Delayed task that passes false to a main activity helper.
 */
final class MainDelayedRunnable implements Runnable {

    MainDelayedRunnable(B2BMainActivity mainActivity) {
    }

    @Override
    public final void run() {
        B2BMainActivity.exitPending = false;
    }

}
