/*
 * Reports a view whose toggled state changed, along with the new state.
 */
package ddg.purchase.b2b.ui.widget;

import android.view.View;

public interface OnViewToggleListener {
    void onViewToggled(View view, boolean toggled);
}
