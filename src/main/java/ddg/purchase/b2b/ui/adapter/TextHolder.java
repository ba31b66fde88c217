package ddg.purchase.b2b.ui.adapter;

import android.widget.TextView;

/**
 * Holds a single TextView reference named label.
 */
class TextHolder {
    TextView label;
}
