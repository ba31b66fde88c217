/*
 * Handles taps on the home category grid by recording the tapped category's id and then opening
 * the main activity on page index 1.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.util.AppConfig;

final class CategoryClickListener implements AdapterView.OnItemClickListener {
    private HomeDataCallback homeCallback;

    CategoryClickListener(HomeDataCallback homeCallback) {
        this.homeCallback = homeCallback;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view,
                                  int position, long id) {
        Intent intent = new Intent(homeCallback.homeFragment.getActivity(),
                B2BMainActivity.class);
        intent.putExtra("EXTRA_PAGE_INDEX", 1);
        // The position indexes homeEntity.data.category, the same list handed to CategoryAdapter,
        // so grid cells and list entries line up. A gc_id of "12" stores 12 in a shared static
        // field rather than in the intent.
        AppConfig.selectedGoodClass = Integer.parseInt(homeCallback.homeFragment.homeEntity.data.category.get(position).gc_id);
        homeCallback.homeFragment.startActivity(intent);
    }
}
