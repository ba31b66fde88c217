/*
 * Records which row's quantity field was last touched: on finger-up it stores its position in the
 * adapter's focusedPosition, and returning false leaves the event to the field's own handling.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

final class CartEditTouchListener implements View.OnTouchListener {
    private CartAdapter adapter;
    private int position;

    CartEditTouchListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adapter.focusedPosition = position;
        }

        return false;
    }
}
