package ddg.purchase.b2b.ui.widget;

import android.content.Context;

/**
 * Callback the banner adapter uses to fill each page's image and to handle taps on it.
 */
public interface BannerBinder<T> {
    void bindItem(DynamicHeightImageView view, int index, T object);
    void onItemClick(Context context, int index, T object);
}
