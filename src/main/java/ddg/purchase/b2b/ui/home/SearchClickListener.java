package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.view.View;

import ddg.purchase.b2b.ui.activity.B2BGoodsSearchActivity;

final class SearchClickListener implements View.OnClickListener {

    private GoodsCategoryFragment owner;

    SearchClickListener(GoodsCategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(owner.getContext(), B2BGoodsSearchActivity.class);
        intent.putExtra("supplierEntity", owner.supplier);
        owner.startActivity(intent);
    }
}
