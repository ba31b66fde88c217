package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Banner of pages that turn by themselves every few seconds while nobody drags them; the binder
 * draws each item and handles its click. With an aspect ratio set, the height is width times ratio.
 */
public class BannerViewPager<T> extends FrameLayout {
    /**
     * Milliseconds: first turn after 4 s, then every 4 s.
     */
    private static final long SCROLL_INTERVAL = 4000;

    final ViewPager viewPager;
    List<T> items = new ArrayList<>();
    BannerBinder<T> binder;
    private double aspectRatio;
    private Timer timer;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(new BannerPageChangeListener(this));
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setBinder(BannerBinder<T> binder) {
        this.binder = binder;
    }

    public void setData(List<T> items) {
        this.items = items;
    }

    /**
     * Shows the items from the first one and starts turning the pages.
     */
    public void start() {
        viewPager.setAdapter(new BannerPagerAdapter(this, (byte) 0));
        startAutoScroll();
    }

    void startAutoScroll() {
        // Cancels any earlier timer first, so repeated calls never leave two timers running.
        stopAutoScroll();
        // A single page has nothing to turn to.
        if (items.size() > 1) {
            timer = new Timer();
            timer.schedule(new BannerAutoScrollTask(this, (byte) 0), SCROLL_INTERVAL, SCROLL_INTERVAL);
        }
    }

    void stopAutoScroll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A Timer thread runs until cancelled, so it is stopped once the view leaves the window.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 0 or less keeps the height the layout asks for.
        if (aspectRatio > 0) {
            // E.g. width 1080 and ratio 0.4 give 432 px; the ratio overrides any height from the
            // layout.
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
