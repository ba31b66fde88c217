/*
 * A LinearLayout that wraps a ModuleGrid child found under the id goods_grid, and after inflation
 * turns off that grid's focusability.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ddg.purchase.b2b.R;

public class OrderDetailGoodsListView extends LinearLayout {

    public OrderDetailGoodsListView(Context context) {
        super(context);
        new ArrayList<>();
    }

    public OrderDetailGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
    }

    public OrderDetailGoodsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new ArrayList<>();
    }

    private ModuleGrid goodsGrid;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs only after the XML children exist. The layout must hold a ModuleGrid under
        // goods_grid, or the cast fails or the next line throws on null.
        goodsGrid = (ModuleGrid) findViewById(R.id.goods_grid);
        goodsGrid.setFocusable(false);

    }
}
