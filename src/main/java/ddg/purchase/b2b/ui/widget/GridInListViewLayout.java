/*
 * GridLayout that each constructor sets up with four columns through initGrid.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.util.CommonUtils;

public class GridInListViewLayout extends GridLayout {
    public GridInListViewLayout(Context context) {
        super(context);

        initGrid();
    }

    public GridInListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initGrid();
    }

    public GridInListViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initGrid();
    }

    private void initGrid() {
        int interval = (CommonUtils.getScreenWidth() - CommonUtils.dipToPx(getContext(), 40)) / 4;

        this.setColumnCount(4);

        new LinearLayout.LayoutParams(interval, interval);

        inflate(getContext(), R.layout.item_examine_bottomline, null);
    }
}
