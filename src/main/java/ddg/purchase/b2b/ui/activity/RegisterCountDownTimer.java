/*
 * Counts down 60 seconds in one-second steps on RegisterSecondActivity's send-code view, showing
 * the seconds left on each tick. At the end it restores the get-code label, clears the selected
 * state that the send callbacks also clear, and cancels the activity's timer if one is held.
 */
package ddg.purchase.b2b.ui.activity;

import android.os.CountDownTimer;

import ddg.purchase.b2b.R;

final class RegisterCountDownTimer extends CountDownTimer {

    private RegisterSecondActivity activity;

    public RegisterCountDownTimer(RegisterSecondActivity registerSecondActivity,
            long millisInFuture, long countDownInterval) {
        super(60 * 1000, 1000);
        activity = registerSecondActivity;
    }

    @Override public final void onFinish() {
        activity.sendCodeView.setText(R.string.get_check_code);
        activity.sendCodeView.setSelected(false);
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
    }

    @Override public final void onTick(long millisUntilFinished) {
        activity.sendCodeView.setText(
                activity.getString(R.string.xx_second_resend, millisUntilFinished / 1000));
    }

}
