package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener2 implements AdapterView.OnItemClickListener {

    private GoodsCategoryFragment owner;

    ItemClickListener2(GoodsCategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        owner.selectCategory(i);
    }
}
