/*
 * Shows a no-title dialog fragment built from a CustomDialogConfig, with a title, subtitle,
 * progress bar, close button and an optional caller-supplied content view. onCreateDialog inflates
 * the custom layout and binds its children into a CustomDialogViews holder. setupDialog, run by
 * the fragment framework afterwards, copies the config into those views and registers this class
 * for the positive and negative buttons. onClick sends those buttons to the primary or secondary
 * listener, or dismisses when none is set, and onDestroy clears the config's listener references.
 */
package ddg.purchase.b2b.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.BaseDialogFragment;

public final class CustomDialog extends BaseDialogFragment implements View.OnClickListener {
    private CustomDialogViews views;
    private CustomDialogConfig config;
    private int userStyle = -1;

    public CustomDialog() {
        this.views = new CustomDialogViews();
        this.config = new CustomDialogConfig();
    }

    /**
     * Returns null until onCreateDialog has bound the views; once shown, callers can update
     * progress on the returned bar directly.
     */
    public final ProgressBar getProgressBar() {
        return this.views.progressBar;
    }

    public final void showDialog(final FragmentManager manager) {
        super.show(manager, this.getClass().getSimpleName());
    }

    /**
     * Keeps the reference the builder passes, so the config is shared with CustomDialogBuilder;
     * call before the dialog is shown so setupDialog reads it.
     */
    public final void setConfig(final CustomDialogConfig config) {
        this.config = config;
    }

    @Override
    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.id_dialog_positive_button:
                // Clicks only act while config.buttonsVisible is true, the same flag that shows
                // the button bar.
                if (this.config.buttonsVisible) {
                    // A listener takes over completely: the dialog stays open unless the listener
                    // dismisses it. Without a listener the button just dismisses.
                    if (this.config.primaryListener != null) {
                        this.config.primaryListener.onConfirm(this);
                        return;
                    } else {
                        this.dismiss();
                        return;
                    }
                }
                break;
            case R.id.id_dialog_negative_button:
                if (this.config.buttonsVisible) {
                    // The negative button follows the same rule with secondaryListener.
                    if (this.config.secondaryListener != null) {
                        this.config.secondaryListener.onConfirm(this);
                        return;
                    } else {
                        this.dismiss();
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        // The no-title feature is requested before setContentView, which Window.requestFeature
        // requires.
        final Dialog dialog = new Dialog(this.getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both values set here are provisional; setupDialog replaces them with the config's
        // canceledOnTouchOutside and cancelable.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        // The decor view serves only as parent for layout params; attachToRoot is false, and
        // setContentView attaches the inflated view.
        final View inflate = LayoutInflater.from(this.getActivity()).inflate(R.layout.layout_dialog_custom, (ViewGroup) dialog.getWindow().getDecorView(), false);
        dialog.setContentView(inflate);
        this.views.headerFrame = (FrameLayout) inflate.findViewById(R.id.id_dialog_header_frame);
        this.views.titleView = (TextView) inflate.findViewById(R.id.id_dialog_alert_title);
        this.views.subtitleView = (TextView) inflate.findViewById(R.id.id_dialog_message);
        this.views.positiveButton = (Button) inflate.findViewById(R.id.id_dialog_positive_button);
        this.views.negativeButton = (Button) inflate.findViewById(R.id.id_dialog_negative_button);
        this.views.buttonDivider = inflate.findViewById(R.id.id_dialog_button_divider);
        this.views.buttonBar = inflate.findViewById(R.id.id_dialog_button_bar);
        this.views.inputView = (EditText) inflate.findViewById(R.id.id_dialog_input_view);
        this.views.customContainer = inflate.findViewById(R.id.id_dialog_custom_container);
        this.views.leftPanel = (LinearLayout) inflate.findViewById(R.id.id_dialog_left_panel);

        this.views.rightPanel = (LinearLayout) inflate.findViewById(R.id.id_dialog_right_panel);
        this.views.footerView = inflate.findViewById(R.id.id_dialog_footer);
        this.views.customViewContainer = (ViewGroup) inflate.findViewById(R.id.id_dialog_message_container);
        this.views.closeButton = inflate.findViewById(R.id.id_dialog_close_button);

        this.views.progressBar = (ProgressBar) inflate.findViewById(R.id.id_dialog_progressbar);
        this.views.pushIntroButton = (ImageView) inflate.findViewById(R.id.id_dialog_push_intro_button);
        // initDialog, from BaseDialogFragment, is called only once every view is bound.
        this.initDialog(dialog);
        return dialog;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping all four listeners releases what callers passed in; since the builder shares
        // this config, the listeners are gone for any other dialog built from it too.
        this.config.primaryListener = null;
        this.config.secondaryListener = null;
        this.config.neutralListener = null;
        this.config.dismissListener = null;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void setupDialog(final Dialog dialog, final int style) {
        // Runs after onCreateDialog, so every views field used below has been bound.
        super.setupDialog(dialog, style);
        if (this.getDialog() != null) {
            this.getDialog().setCanceledOnTouchOutside(this.config.canceledOnTouchOutside);
        }
        // Title visibility and text are set independently: a hidden title still receives the text,
        // and a null title is set as is.
        this.views.titleView.setVisibility(this.config.titleVisible ? View.VISIBLE : View.GONE);
        this.views.titleView.setText(this.config.title);
        // Unlike ConfirmDialog, this dialog lets the config decide cancelability, replacing the
        // false set in onCreateDialog.
        this.getDialog().setCancelable(this.config.cancelable);
        this.views.closeButton.setVisibility(this.config.closeVisible ? View.VISIBLE : View.GONE);
        // The close view gets a dismiss handler whether or not closeVisible shows it.
        this.views.closeButton.setOnClickListener(new CustomDismissClickListener(this));
        // The push-intro button is always hidden here, though its handler records a preference and
        // dismisses when clicked.
        this.views.pushIntroButton.setVisibility(View.GONE);
        this.views.pushIntroButton.setOnClickListener(new PushIntroClickListener(this));
        this.views.subtitleView.setText(this.config.subtitle);
        // ProgressBar clamps the value into its range, so a negative or too large progress shows
        // as empty or full.
        this.views.progressBar.setProgress(this.config.progress);
        final Button positiveButton = this.views.positiveButton;
        String positiveText;
        // Labels fall back to the ok and cancel resources when empty; CustomDialogBuilder.build
        // already fills them, so the fallback matters for a dialog using its own default config.
        if (!TextUtils.isEmpty(this.config.positiveText)) {
            positiveText = this.config.positiveText;
        } else {
            positiveText = this.getString(R.string.dialog_button_ok);
        }
        positiveButton.setText(positiveText);
        final Button negativeButton = this.views.negativeButton;
        String negativeText;
        if (!TextUtils.isEmpty(this.config.negativeText)) {
            negativeText = this.config.negativeText;
        } else {
            negativeText = this.getString(R.string.dialog_button_cancel);
        }
        negativeButton.setText(negativeText);
        this.views.positiveButton.setOnClickListener(this);
        this.views.negativeButton.setOnClickListener(this);
        // buttonsVisible governs the bar, the divider and onClick alike, so hidden buttons also
        // ignore clicks.
        this.views.buttonBar.setVisibility(this.config.buttonsVisible ? View.VISIBLE : View.GONE);
        this.views.buttonDivider.setVisibility(this.config.buttonsVisible ? View.VISIBLE : View.GONE);
        if (this.config.customView != null) {
            // Clearing the container first keeps a repeated setup from stacking views; addView
            // still requires customView to have no parent, so one view cannot sit in two dialogs
            // at once.
            this.views.customViewContainer.removeAllViews();
            this.views.customViewContainer.addView(this.config.customView);
        } else {
            // Without a custom view the whole custom container is hidden; with one, its visibility
            // is left as the layout sets it.
            this.views.customContainer.setVisibility(View.GONE);
        }
    }
}
