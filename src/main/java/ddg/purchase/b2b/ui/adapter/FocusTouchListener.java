/*
 * Tracks which cart row's amount input was touched last; each touch event on that input overwrites
 * the adapter's selectedPosition.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

// 记录抬起手指时所在的位置，刷新后据此恢复输入框焦点
final class FocusTouchListener implements View.OnTouchListener{

    private CartGoodsAdapter2 adapter;
    private int position;

    FocusTouchListener(CartGoodsAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a finger lift keeps this row; any other action, such as the press, resets the value
        // to -1. Returning false leaves normal touch handling to the input.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adapter.selectedPosition = position;
        } else {
            adapter.selectedPosition = -1;
        }
        return false;
    }
}
