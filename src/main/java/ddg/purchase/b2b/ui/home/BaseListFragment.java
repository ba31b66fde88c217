package ddg.purchase.b2b.ui.home;

public abstract class BaseListFragment extends BaseFragment {
}
