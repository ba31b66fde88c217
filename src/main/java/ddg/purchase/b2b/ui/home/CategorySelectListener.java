package ddg.purchase.b2b.ui.home;

import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.util.AppConfig;

final class CategorySelectListener implements View.OnClickListener {

    private GoodsCategoryFragment owner;

    CategorySelectListener(GoodsCategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        if (view.getTag(R.id.tag_position) == null) {
            return;
        }

        int position = (Integer) view.getTag(R.id.tag_position);
        if (owner.holder.scrollView.getSelectedIndex() == position) {
            return;
        }
        owner.holder.scrollView.selectItem(position);
        AppConfig.selectedGoodClass = owner.categories.get(position).gc_id;
        boolean hasChildren = owner.categories.get(position).children != null &&
                !owner.categories.get(position).children.isEmpty();
        owner.showCategoryChildren(hasChildren, position);
    }
}
