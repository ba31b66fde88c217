/*
 * Caches a bill row's four text views so recycled rows skip the lookups.
 */
package ddg.purchase.b2b.ui.adapter;

import android.widget.TextView;

final class BillViewHolder
{
  TextView supplierName;
  TextView orderSnText;
  TextView amountText;
  TextView finishTimeText;
}
