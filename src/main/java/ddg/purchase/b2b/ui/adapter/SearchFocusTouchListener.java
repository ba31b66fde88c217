/*
 * Records which row's amount field the user last lifted a finger on. When that row is bound again,
 * SearchGoodsAdapter gives its field focus back.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

final class SearchFocusTouchListener
  implements View.OnTouchListener
{
  private SearchGoodsAdapter adapter;
  
  private int position;
  
  SearchFocusTouchListener(SearchGoodsAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent)
  {
    // Returning false leaves the touch to the field's own handling.
    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      this.adapter.focusPosition = this.position;
    }
    return false;
  }
}
