/*
 * Callback reporting that the item with this id was selected.
 */
package ddg.purchase.b2b.common;

public interface IdListener {
  void onIdSelected(int id);
}
