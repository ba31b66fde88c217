/*
 * Collects a message and a primary listener into a fresh ConfirmDialogConfig and, on build, fills
 * in default button labels and hands that config to a new ConfirmDialog.
 */
package ddg.purchase.b2b.ui.dialog;

import android.content.Context;
import android.text.TextUtils;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.R;

public final class ConfirmDialogBuilder {
    private Context context;
    private ConfirmDialogConfig config;

    public ConfirmDialogBuilder() {
        // The application instance serves as context, so a builder can be created without an
        // activity.
        this.context = MyApplication.getInstance();
        this.config = new ConfirmDialogConfig();
    }

    public final ConfirmDialog build() {
        // Example: a builder that only sets a message yields buttons labelled from
        // dialog_button_ok and dialog_button_cancel.
        if (TextUtils.isEmpty(this.config.positiveText)) {
            this.config.positiveText = this.context.getString(R.string.dialog_button_ok);
        }
        if (TextUtils.isEmpty(this.config.negativeText)) {
            this.config.negativeText = this.context.getString(R.string.dialog_button_cancel);
        }
        final ConfirmDialog confirmDialog = new ConfirmDialog();
        // Passes the builder's own config object, so the dialog and builder share it.
        confirmDialog.setConfig(this.config);
        return confirmDialog;
    }

    public final ConfirmDialogBuilder setPrimaryListener(final ConfirmDialogListener primaryListener) {
        this.config.primaryListener = primaryListener;
        return this;
    }

    public final ConfirmDialogBuilder setMessage(final String message) {
        this.config.message = message;
        return this;
    }
}
