/*
 * On a long press, builds a titled picker dialog from the debug layout, with its close control
 * shown and its buttons hidden. Each of its two text options gets a listener that sets the base
 * URL and dismisses this same dialog.
 */
package ddg.purchase.b2b.ui.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogBuilder;

final class ServerSelectLongClickListener implements View.OnLongClickListener {
    private ServerSelectActivity activity;

    ServerSelectLongClickListener(ServerSelectActivity activity) {
        this.activity = activity;
    }

    // 弹出选择调试地址的对话框
    @Override
    public final boolean onLongClick(View v) {
        View dialogcontent = LayoutInflater.from(activity).inflate(R.layout.debug_custom_dialog, null);
        LinearLayout.LayoutParams dialogparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogparams.gravity = Gravity.CENTER;
        dialogcontent.setLayoutParams(dialogparams);
        TextView firstServerView = (TextView) dialogcontent.findViewById(R.id.openaigegou);
        TextView secondServerView = (TextView) dialogcontent.findViewById(R.id.opendingdage);
        final CustomDialog dialog = new CustomDialogBuilder()
                .setTitleVisible(true).setTitle("选择调试地址")
                .setCustomView(dialogcontent).setCloseVisible(true)
                .setButtonsVisible(false).build();
        // Shown through the activity's fragment's fragment manager, so that fragment must already
        // be created. The listeners are attached after show and hold the final dialog reference.
        dialog.show(activity.fragment.getFragmentManager());
        firstServerView.setOnClickListener(new FirstServerClickListener(activity, dialog));
        secondServerView.setOnClickListener(new SecondServerClickListener(activity, dialog));
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
