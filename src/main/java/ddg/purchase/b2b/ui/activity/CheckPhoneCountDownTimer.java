/*
 * Drives the resend button of CheckPhoneActivity while a check code is pending: for 60 seconds,
 * ticking once a second, it shows the seconds left and keeps the button disabled, then restores
 * the resend label and enables it again.
 */
package ddg.purchase.b2b.ui.activity;

import android.os.CountDownTimer;

import ddg.purchase.b2b.R;

    final class CheckPhoneCountDownTimer extends CountDownTimer {

        private CheckPhoneActivity activity;

        public CheckPhoneCountDownTimer(CheckPhoneActivity checkPhoneActivity,
                long millisInFuture, long countDownInterval) {
            super(60 * 1000, 1000);
            activity = checkPhoneActivity;
        }

        @Override public final void onFinish() {
            activity.sendCodeButton.setText(activity.getResources().getString(R.string.get_check_code_again));
            activity.sendCodeButton.setEnabled(true);
        }

        @Override public final void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59,400 ms left shows as 59.
            activity.sendCodeButton.setText((millisUntilFinished / 1000) + activity.getResources().getString(R.string.second));
            activity.sendCodeButton.setEnabled(false);
        }

    }
