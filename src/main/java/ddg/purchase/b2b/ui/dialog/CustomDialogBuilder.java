/*
 * Fluent builder that fills a CustomDialogConfig through chained setters and, on build, supplies
 * default button labels and hands that config to a new CustomDialog. Setters taking a resource id
 * resolve the string at once through the application context, so the config only ever stores text.
 * The config object itself is handed over, not copied, so setter calls made on the builder after
 * build still change the built dialog's config.
 */
package ddg.purchase.b2b.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.R;

public final class CustomDialogBuilder {

    private Context context;
    private CustomDialogConfig config;

    public CustomDialogBuilder() {
        // The application instance serves as context, so a builder needs no activity.
        this.context = MyApplication.getInstance();
        this.config = new CustomDialogConfig();
    }

    public final CustomDialog build() {
        // Example: a builder with only a title set gets the dialog_button_ok and
        // dialog_button_cancel strings for its two buttons.
        if (TextUtils.isEmpty(this.config.positiveText)) {
            this.config.positiveText = this.context.getString(R.string.dialog_button_ok);
        }
        if (TextUtils.isEmpty(this.config.negativeText)) {
            this.config.negativeText = this.context.getString(R.string.dialog_button_cancel);
        }
        final CustomDialog customDialog = new CustomDialog();
        customDialog.setConfig(this.config);
        return customDialog;
    }

    /**
     * Shares the title field with setTitle(int); whichever call comes last wins.
     */
    public final CustomDialogBuilder setTitle(final String title) {
        this.config.title = title;
        return this;
    }

    /**
     * The view is added to the dialog's container in setupDialog and must not have a parent at
     * that point.
     */
    public final CustomDialogBuilder setCustomView(final View customView) {
        this.config.customView = customView;
        return this;
    }

    public final CustomDialogBuilder setTitleVisible(final boolean titleVisible) {
        this.config.titleVisible = titleVisible;
        return this;
    }

    /**
     * Resolves the string now; an unknown id makes getString throw Resources.NotFoundException.
     */
    public final CustomDialogBuilder setTitle(final int id) {
        this.config.title = this.context.getString(id);
        return this;
    }

    /**
     * A listener set here replaces the default dismiss on the positive button, so the listener
     * must dismiss the dialog itself.
     */
    public final CustomDialogBuilder setPrimaryListener(final CustomDialogListener primaryListener) {
        this.config.primaryListener = primaryListener;
        return this;
    }

    public final CustomDialogBuilder setSubtitle(final String subtitle) {
        this.config.subtitle = subtitle;
        return this;
    }

    public final CustomDialogBuilder setSubtitle(final int id) {
        this.config.subtitle = this.context.getString(id);
        return this;
    }

    /**
     * Same contract as the primary listener, for the negative button.
     */
    public final CustomDialogBuilder setSecondaryListener(final CustomDialogListener secondaryListener) {
        this.config.secondaryListener = secondaryListener;
        return this;
    }

    /**
     * Hiding the buttons also makes the dialog ignore clicks on them.
     */
    public final CustomDialogBuilder setButtonsVisible(final boolean buttonsVisible) {
        this.config.buttonsVisible = buttonsVisible;
        return this;
    }

    public final CustomDialogBuilder setCloseVisible(final boolean closeVisible) {
        this.config.closeVisible = closeVisible;
        return this;
    }

    /**
     * A label set here survives build, which only fills empty labels.
     */
    public final CustomDialogBuilder setPositiveText(final int id) {
        this.config.positiveText = this.context.getString(id);
        return this;
    }

    public final CustomDialogBuilder setNegativeText(final int id) {
        this.config.negativeText = this.context.getString(id);
        return this;
    }
}
