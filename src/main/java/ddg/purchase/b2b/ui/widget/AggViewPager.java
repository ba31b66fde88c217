/*
 * ViewPager subclass with the two standard constructors for code and XML; it adds no behavior.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager of the intro pages.
 */
public class AggViewPager extends ViewPager {

    public AggViewPager(Context context) {
        super(context);
    }

    public AggViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
