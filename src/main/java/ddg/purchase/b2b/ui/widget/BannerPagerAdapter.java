/*
 * Supplies banner pages from the pager's items list. Each page inflates item_banner, hands its
 * image view to the pager's binder for content, and routes image taps back to the binder with the
 * page index. The page count follows items.size(), and the inflated root view serves as the page
 * key.
 */
package ddg.purchase.b2b.ui.widget;

import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ddg.purchase.b2b.R;

/**
 * 广告适配器
 */
final class BannerPagerAdapter extends PagerAdapter implements
        View.OnClickListener {
    private BannerViewPager pager;

    private BannerPagerAdapter(BannerViewPager pager) {
        this.pager = pager;
    }

    BannerPagerAdapter(BannerViewPager pager, byte marker) {
        this(pager);
    }

    @Override public final int getCount() {
        return pager.items.size();
    }

    /**
     * instantiateItem returns the view itself as the key, so an identity comparison is enough.
     */
    @Override public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override public final Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner, container, false);
        DynamicHeightImageView imageView = (DynamicHeightImageView) view.findViewById(R.id
                .iv_banner_image);
        imageView.setOnClickListener(this);
        // The position is stored as a tag so the shared onClick can tell which item was tapped.
        imageView.setTag(R.id.position, position);

        //设置广告图片
        if (pager.binder != null) {
            pager.binder.bindItem(imageView, position, pager.items.get(position));
        }
        // ViewPager does not attach the page itself, so the view has to be added to the container
        // here.
        container.addView(view);
        return view;
    }

    @Override public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override public final void onClick(View view) {
        int position = (int) view.getTag(R.id.position);
        if (pager.binder != null) {
            pager.binder.onItemClick(view.getContext(), position, pager.items.get(position));
        }
    }
}
