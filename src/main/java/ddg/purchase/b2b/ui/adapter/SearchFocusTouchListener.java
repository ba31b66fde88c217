package ddg.purchase.b2b.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records which row's amount field was touched so the next bind can restore focus there.
 */
final class SearchFocusTouchListener
  implements View.OnTouchListener
{
  private SearchGoodsAdapter adapter;
  
  private int position;
  
  SearchFocusTouchListener(SearchGoodsAdapter paramSearchGoodsAdapter, int paramInt)
  {
    this.adapter = paramSearchGoodsAdapter;
    this.position = paramInt;
  }
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent motionEvent)
  {
    // Action 1 is ACTION_UP; returning false leaves the touch to the field's own handling.
    if (motionEvent.getAction() == 1) {
      this.adapter.focusPosition = this.position;
    }
    return false;
  }
}
