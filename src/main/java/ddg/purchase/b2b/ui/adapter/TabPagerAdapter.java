package ddg.purchase.b2b.ui.adapter;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter over the given fragments; titles are copied into their own list.
 */
public final class TabPagerAdapter<T extends Fragment> extends android.support.v4.app.an {

    private List<T> fragments;
    private List<String> titles = new ArrayList<String>();

    public TabPagerAdapter(android.support.v4.app.ab fm, List<T> fragments, List<String> titleStrings) {
        super(fm);
        this.fragments = fragments;

        if (titleStrings != null) {
            titles.addAll(titleStrings);
        }
    }

    // 页数
    @Override
    public final int a() {
        // A null fragment list gives zero pages.
        return fragments != null ? fragments.size() : 0;
    }

    // 指定位置的Fragment
    @Override
    public final Fragment a(int position) {
        return fragments.get(position);
    }

    // 页标题
    @Override
    public final CharSequence b(int position) {
        // Titles are looked up by position, so a title list shorter than the fragment list throws.
        return (titles != null && !titles.isEmpty()) ? titles.get(position) : super.b(position);
    }
}
