package ddg.purchase.b2b.ui.home;

import android.app.Dialog;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialog fragments: shows under the class name as tag and sizes the window of
 * the dialog a subclass builds.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public final void show(FragmentManager manager) {
        // The simple class name is the tag, so two dialogs of the same class share one tag.
        show(manager, getClass().getSimpleName());
    }

    /**
     * Called at the end of onCreateDialog; the layouts draw their own frame, so the window takes
     * four fifths of the screen width and the height of its content.
     */
    protected final void initDialog(Dialog dialog) {
        // The multiplication comes first: a 1080 px screen gives 4320 / 5 = 864 px.
        int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
