/*
 * Resets the get-code button text when the countdown started by SendCodeCallback ends. It reaches
 * the button through the callback's verifyFragment.
 */
package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.ui.widget.OnRetryListener;

final class CountdownFinishListener implements OnRetryListener {
    private SendCodeCallback sendCodeCallback;

    CountdownFinishListener(SendCodeCallback sendCodeCallback) {
        this.sendCodeCallback = sendCodeCallback;
    }

    @Override
    public void onRetry() {
        sendCodeCallback.verifyFragment.getCodeButton.setText("重新获取验证码");
    }
}
