/*
 * Defers the splash routing: when the handler runs it, it calls SplashActivity.startNextScreen for
 * its activity.
 */
package ddg.purchase.b2b.ui.activity;

final class SplashRunnable implements Runnable {

    private SplashActivity activity;

    SplashRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity.startNextScreen(activity);
    }

}
