/*
 * Holds a list of items that can be read, replaced or cleared.
 */
package ddg.purchase.b2b.common;

import java.util.List;

public interface ListStore<T> {

  List<T> getItems();

  void setItems(List<T> data);

  void clear();
}
