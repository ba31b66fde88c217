/*
 * Keeps rows in an in-memory list behind a list adapter. Subclasses read rows through getItem,
 * which returns null outside the range. clear empties the list and setItems adds to it, and each
 * asks the list to redraw. A row's id is its position.
 */
package ddg.purchase.b2b.ui.adapter;

import android.widget.BaseAdapter;

import ddg.purchase.b2b.common.ListStore;

import java.util.ArrayList;
import java.util.List;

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
  public T getItem(int position)
  {
    if ((position < 0) || (position >= this.items.size())) {
      return null;
    }
    return this.items.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public final List<T> getItems()
  {
    return this.items;
  }
  
  @Override
  public final void setItems(List<T> newItems)
  {
    if ((newItems == null) || (newItems.isEmpty())) {
      return;
    }
    this.items.addAll(newItems);
    notifyDataSetChanged();
  }
}
