package ddg.purchase.b2b.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the six views of a message row so recycled rows skip lookups.
 */
final class MessageViewHolder {
    ImageView typeIcon;
    ImageView unreadDot;
    TextView titleView;
    TextView bodyView;
    TextView timeView;
    ImageView deleteButton;
}
