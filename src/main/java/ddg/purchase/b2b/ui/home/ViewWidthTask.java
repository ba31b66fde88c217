/*
 * Copies the child list's current width into GoodsCategoryFragment.scrollWidth; the width is 0
 * before layout.
 */
package ddg.purchase.b2b.ui.home;

final class ViewWidthTask implements Runnable {
    private GoodsCategoryFragment fragment;

    ViewWidthTask(GoodsCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollWidth = fragment.holder.listView.getWidth();
    }
}
