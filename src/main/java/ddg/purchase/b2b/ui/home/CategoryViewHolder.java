package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ddg.purchase.b2b.ui.widget.CustomerHorizonScrollview;

final class CategoryViewHolder {

    ViewGroup container;
    TextView titleText;
    TextView searchText;
    ImageView icon;
    ListView listView;
    CustomerHorizonScrollview scrollView;
    View divider;
}
