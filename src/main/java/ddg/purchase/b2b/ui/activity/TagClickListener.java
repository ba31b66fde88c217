/*
 * Switches B2BMainActivity to the page whose index is stored on the clicked view under
 * R.id.tag_first; that tag must hold an Integer.
 */
package ddg.purchase.b2b.ui.activity;

import android.view.View;

import ddg.purchase.b2b.R;

final class TagClickListener implements View.OnClickListener {

    private B2BMainActivity activity;

    TagClickListener(B2BMainActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        int index = (int) view.getTag(R.id.tag_first);
        activity.showPage(index, null);
    }

}
