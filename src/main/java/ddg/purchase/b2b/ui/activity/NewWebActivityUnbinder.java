/*
 * Meets ButterKnife's Unbinder contract for NewWebActivity; it keeps no reference to the target
 * and unbind releases nothing.
 */
package ddg.purchase.b2b.ui.activity;

import butterknife.Unbinder;

public final class NewWebActivityUnbinder<T extends NewWebActivity> implements Unbinder {

    protected NewWebActivityUnbinder(T target) {
    }

    @Override
    public final void unbind() {
    }
}
