/*
 * Reports a selected view together with an index supplied by the caller.
 */
package ddg.purchase.b2b.ui.widget;

import android.view.View;

public interface OnViewSelectListener {
    void onViewSelected(View view, int index);
}
