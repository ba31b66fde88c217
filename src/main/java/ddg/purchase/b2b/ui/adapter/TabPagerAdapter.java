/*
 * Backs a fragment pager with a list of fragments and a matching list of titles. The fragment list
 * is kept by reference. The titles are copied into the adapter's own list at construction, so
 * later changes to the caller's title list have no effect. A null fragment list gives zero pages,
 * and missing titles fall back to the superclass title.
 */
package ddg.purchase.b2b.ui.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter<T extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    private List<T> fragments;
    private List<String> titles = new ArrayList<String>();

    public TabPagerAdapter(androidx.fragment.app.FragmentManager fm, List<T> fragments, List<String> titleStrings) {
        super(fm);
        this.fragments = fragments;

        // A null title list leaves titles empty, which makes getPageTitle use the default.
        if (titleStrings != null) {
            titles.addAll(titleStrings);
        }
    }

    // 页数
    @Override
    public final int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    // 指定位置的Fragment
    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    // 页标题
    @Override
    public final CharSequence getPageTitle(int position) {
        return (titles != null && !titles.isEmpty()) ? titles.get(position) : super.getPageTitle(position);
    }
}
