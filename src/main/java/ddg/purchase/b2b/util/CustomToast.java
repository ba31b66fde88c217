/*
 * Builds centred toasts with the app's custom layout, cancelling the previously built one so they
 * don't stack.
 */
package ddg.purchase.b2b.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.R;

public final class CustomToast extends Toast {
    /**
     * Holds the last toast buildToast made, which is cancelled when the next one is built.
     */
    private static CustomToast lastToast;

    private CustomToast(Context context) {
        super(context);
    }

    /**
     * The context is used only to resolve the string resource; the toast itself is built on the
     * application context.
     */
    public static Toast makeToast(Context context, int resId, int duration) {
        return buildToast(context.getResources().getString(resId), duration, Gravity.CENTER);
    }

    public static Toast makeToast(Context context, String text, int duration) {
        return buildToast(text, duration, Gravity.CENTER);
    }

    /**
     * Returns the toast without showing it; the caller calls show().
     */
    private static Toast buildToast(String text, int duration, int gravity) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        MyApplication application = MyApplication.getInstance();
        CustomToast toast = new CustomToast(application);
        ViewGroup layout = (ViewGroup) LayoutInflater.from(application).inflate(R.layout.app_custom_toast, null);
        // Assumes the layout's first child is the TextView.
        TextView textView = (TextView) layout.getChildAt(0);
        textView.setText(text);
        textView.setGravity(gravity);
        toast.setView(layout);
        toast.setDuration(duration);
        toast.setGravity(gravity, 0, 0);
        lastToast = toast;
        return toast;
    }
}
