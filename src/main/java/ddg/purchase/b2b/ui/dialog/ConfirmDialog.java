/*
 * Shows a no-title confirmation dialog fragment whose message and button labels come from a
 * ConfirmDialogConfig, normally handed over by ConfirmDialogBuilder through setConfig before
 * showDialog. onCreateDialog inflates the confirm layout and stores its child views in a
 * ConfirmDialogViews holder. The fragment framework then calls setupDialog, which copies the
 * config into those views and registers this class as click handler for all three buttons. onClick
 * routes presses through the config's cancelable flag and primaryListener. onDestroy clears the
 * listener references the config holds.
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
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.BaseDialogFragment;

/**
 * Implements View.OnClickListener itself so one onClick method serves the positive, negative and
 * neutral buttons, told apart by view id.
 */
public final class ConfirmDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Filled by onCreateDialog; every field stays null until then, so setupDialog and onClick
     * depend on that call having run first.
     */
    private ConfirmDialogViews views;
    /**
     * Replaced wholesale by setConfig; the default instance has null texts and cancelable true,
     * which setupDialog turns into the resource default labels.
     */
    private ConfirmDialogConfig config;

    public ConfirmDialog() {
        this.views = new ConfirmDialogViews();
        this.config = new ConfirmDialogConfig();
    }

    /**
     * Uses the simple class name as fragment tag, so every ConfirmDialog shown through this method
     * gets the same tag in the given manager.
     */
    public final void showDialog(final FragmentManager manager) {
        super.show(manager, this.getClass().getSimpleName());
    }

    /**
     * Stores the reference, not a copy: ConfirmDialogBuilder passes its own config, so later
     * changes and the listener clearing in onDestroy are seen by both. Call before showing so
     * setupDialog reads it.
     */
    public final void setConfig(final ConfirmDialogConfig config) {
        this.config = config;
    }

    @Override
    public final void onClick(final View view) {
        // Every branch is gated by config.cancelable; when it is false a click does nothing,
        // matching setupDialog hiding the button bar in that case.
        switch (view.getId()) {
            case R.id.id_dialog_negative_button:
                if (this.config.cancelable) {
                    this.dismiss();
                    break;
                }
                break;
            case R.id.id_dialog_positive_button:
                if (this.config.cancelable) {
                    // With a primaryListener set, the dialog is not dismissed here; the listener
                    // receives this dialog and must call dismiss itself. Without one, the positive
                    // button simply closes the dialog.
                    if (this.config.primaryListener != null) {
                        this.config.primaryListener.onConfirm(this);
                        break;
                    } else {
                        this.dismiss();
                        break;
                    }
                }
                break;
            case R.id.id_dialog_neutral_button:
                if (this.config.cancelable) {
                    this.dismiss();
                    break;
                }
                break;
        }
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        // Builds a plain Dialog; the no-title feature is requested before setContentView, because
        // Window.requestFeature throws once content has been added.
        final Dialog dialog = new Dialog(this.getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The touch-outside value set here is provisional: setupDialog later replaces it with
        // config.canceledOnTouchOutside.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        // The decor view serves only as parent for layout params; attachToRoot is false, and
        // setContentView attaches the inflated view.
        final View inflate = LayoutInflater.from(this.getActivity()).inflate(R.layout.layout_dialog_confirm, (ViewGroup) dialog.getWindow().getDecorView(), false);
        dialog.setContentView(inflate);
        this.views.titleView = (TextView) inflate.findViewById(R.id.id_dialog_alert_title);
        this.views.messageView = (TextView) inflate.findViewById(R.id.id_dialog_message);
        this.views.positiveButton = (Button) inflate.findViewById(R.id.id_dialog_positive_button);
        this.views.negativeButton = (Button) inflate.findViewById(R.id.id_dialog_negative_button);
        this.views.buttonBar = inflate.findViewById(R.id.id_dialog_button_bar);
        this.views.buttonDivider = inflate.findViewById(R.id.id_dialog_button_divider);

        this.views.bottomPanel = inflate.findViewById(R.id.id_dialog_bottom_panel);
        this.views.neutralButton = (Button) inflate.findViewById(R.id.id_dialog_neutral_button);
        this.views.contentContainer = (ViewGroup) inflate.findViewById(R.id.id_dialog_message_container);
        this.views.dismissView = inflate.findViewById(R.id.id_dialog_close_button);
        // initDialog comes from BaseDialogFragment and is called only after every view has been
        // bound.
        this.initDialog(dialog);
        return dialog;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the listeners releases the objects callers passed in once the fragment is gone;
        // because the builder shares this config, another dialog built from the same builder loses
        // them as well.
        this.config.firstListener = null;
        this.config.primaryListener = null;
        this.config.secondaryListener = null;
        this.config.dismissListener = null;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void setupDialog(final Dialog dialog, final int style) {
        // Runs after onCreateDialog in the DialogFragment lifecycle, so the views bound there are
        // ready here.
        super.setupDialog(dialog, style);
        if (this.getDialog() != null) {
            // Overrides the true set in onCreateDialog; with the default config the value stays
            // true.
            this.getDialog().setCanceledOnTouchOutside(this.config.canceledOnTouchOutside);
        }
        // No title is ever passed in, so the title view always ends up hidden
        final String title = null;
        if (!TextUtils.isEmpty(title)) {
            this.views.titleView.setVisibility(View.VISIBLE);
            this.views.titleView.setText(title);
        } else {
            this.views.titleView.setVisibility(View.GONE);
        }
        // The close view is always hidden in this dialog, yet it still gets a dismiss handler on
        // the next line.
        this.views.dismissView.setVisibility(View.GONE);
        this.views.dismissView.setOnClickListener(new ConfirmDismissClickListener(this));
        // A null or empty message leaves whatever text the layout defines in place.
        if (!TextUtils.isEmpty(this.config.message)) {
            this.views.messageView.setText(this.config.message);
        }
        final Button positiveButton = this.views.positiveButton;
        String positiveText;
        // Labels fall back to the ok and cancel string resources when empty; after
        // ConfirmDialogBuilder.build these are already filled, so the fallback matters for a
        // dialog left with its own default config.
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
        final Button neutralButton = this.views.neutralButton;
        String neutralText;
        if (!TextUtils.isEmpty(null)) {
            neutralText = null;
        } else {
            neutralText = this.getString(R.string.dialog_button_cancel);
        }
        neutralButton.setText(neutralText);
        // All three buttons share this fragment as listener; onClick tells them apart by id.
        this.views.positiveButton.setOnClickListener(this);
        this.views.negativeButton.setOnClickListener(this);
        this.views.neutralButton.setOnClickListener(this);
        final View buttonBar = this.views.buttonBar;
        int buttonBarVisibility;
        // cancelable drives both the button bar and its divider: with the default true both show,
        // with false both are gone and no button can be reached.
        if (this.config.cancelable) {
            buttonBarVisibility = View.VISIBLE;
        } else {
            buttonBarVisibility = View.GONE;
        }
        buttonBar.setVisibility(buttonBarVisibility);
        final View buttonDivider = this.views.buttonDivider;
        int buttonDividerVisibility;
        if (this.config.cancelable) {
            buttonDividerVisibility = View.VISIBLE;
        } else {
            buttonDividerVisibility = View.GONE;
        }
        buttonDivider.setVisibility(buttonDividerVisibility);
    }
}
