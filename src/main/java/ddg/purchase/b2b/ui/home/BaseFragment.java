/*
 * Common base of the home fragments; it adds nothing to OrderBaseFragment.
 */
package ddg.purchase.b2b.ui.home;

public abstract class BaseFragment extends OrderBaseFragment {
}
