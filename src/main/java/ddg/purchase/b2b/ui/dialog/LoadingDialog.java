/*
 * Shows a ProgressDialog in the loading-dialog theme whose content is replaced by a custom layout
 * holding an animated spinner image, and logs the class name as it is created, attached to and
 * detached from its window.
 */
package ddg.purchase.b2b.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.util.LogUtil;

public final class LoadingDialog extends ProgressDialog {
    private ImageView spinner;

    public LoadingDialog(final Context context) {
        this(context, context.getResources().getString(R.string.loading_data));
    }

    private LoadingDialog(final Context context, final String message) {
        // Touching outside the dialog cancels it.
        super(context, R.style.AppCustomTheme_LoadingDialog);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.logInfo(this.getClass().getSimpleName(), "");
    }

    @Override
    protected final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Called after super.onCreate, so this custom layout replaces the content ProgressDialog
        // set up.
        this.setContentView(R.layout.layout_dialog_loading);
        final ImageView spinner = (ImageView) this.findViewById(R.id.id_dialog_loading_spinner);
        this.spinner = spinner;
        ((AnimationDrawable) spinner.getDrawable()).start();
        LogUtil.logInfo(this.getClass().getSimpleName(), "");
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.logInfo(this.getClass().getSimpleName(), "");
    }
}
