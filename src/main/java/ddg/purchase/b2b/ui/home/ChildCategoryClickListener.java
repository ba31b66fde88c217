/*
 * Passes the position of the tapped child category to the owning fragment's selectCategory. The
 * row view and the id are ignored.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.AdapterView;

final class ChildCategoryClickListener implements AdapterView.OnItemClickListener {

    private GoodsCategoryFragment owner;

    ChildCategoryClickListener(GoodsCategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        owner.selectCategory(position);
    }
}
