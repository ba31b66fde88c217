package ddg.purchase.b2b.ui.adapter;

import android.widget.BaseAdapter;

import ddg.purchase.b2b.common.ListStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter keeping items in one list; item ids are positions.
 */
public abstract class BaseListAdapter<T>
  extends BaseAdapter
  implements ListStore<T>
{
  protected List<T> items = new ArrayList<>();
  
  @Override
  public final void clear()
  {
    this.items.clear();
    notifyDataSetChanged();
  }
  
  @Override
  public int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public T getItem(int paramInt)
  {
    // Out-of-range positions give null instead of throwing.
    if ((paramInt < 0) || (paramInt >= this.items.size())) {
      return null;
    }
    return this.items.get(paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public final List<T> getItems()
  {
    // Returns the live list, so changes to it skip notifyDataSetChanged.
    return this.items;
  }
  
  /**
   * Appends rather than replaces; null or empty input leaves the items and views untouched.
   */
  @Override
  public final void setItems(List<T> paramList)
  {
    if ((paramList == null) || (paramList.isEmpty())) {
      return;
    }
    this.items.addAll(paramList);
    notifyDataSetChanged();
  }
}
