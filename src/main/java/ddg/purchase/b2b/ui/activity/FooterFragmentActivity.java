package ddg.purchase.b2b.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.StatusBarHelper;

/**
 * Single Activity with a title and a fragment
 * ## To use this class, you must implement the following methods
 * getPageTitle()
 * createFragment()
 *
 */
public abstract class FooterFragmentActivity extends BaseActivity {
    // 标题栏
    private TextView titleView;

    /**
     * Null unless hasFooter() returns true.
     */
    private Button actionButton;

    // fragment
    private OrderBaseFragment fragment;

    /**
     * this is a abstract method,you need to override it and write down your page title
     *
     * @return title of your page
     */
    protected abstract String getPageTitle();

    /**
     * this is a abstract method,you need to override it and create your Fragment class
     *
     * @return the instance of your Fragment class
     */
    protected abstract OrderBaseFragment createFragment();

    /**
     * 是否显示底部按钮
     */
    protected boolean hasFooter() {
        return false;
    }

    /**
     * 底部按钮的文字,hasFooter()为true才有用
     */
    protected String getActionText() {
        // Null is the default, so a subclass with a footer must override this to label the button.
        return null;
    }

    /**
     * {@inheritDoc}
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.  <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The footer layout is the only one whose send view is kept as a button; without a footer
        // actionButton stays null.
        if (hasFooter()) {
            setContentView(R.layout.activity_single_fragment_withfoot);
            actionButton = findView(R.id.send);
        } else {
            setContentView(R.layout.activity_single_fragment_nofoot);
            findView(R.id.send);
        }
        titleView = findView(R.id.actionbar_title);
        // Views are looked up after setContentView, so the title view comes from whichever layout
        // was chosen.
        titleView.setText(getPageTitle());

        // Both checks are needed: without a footer actionButton is null, and a null action text
        // leaves the button in its layout default state.
        if (getActionText() != null && hasFooter()) {
            actionButton.setText(getActionText());
            actionButton.setVisibility(View.VISIBLE);
        }

        // Arguments set by createFragment win only where the intent extras lack the same key,
        // because putAll overwrites matching keys with the extras.
        fragment = createFragment();
        // 合并activity传递过来的bundle数据
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            if (getIntent().getExtras() != null)
                arguments.putAll(getIntent().getExtras());

        } else {
            // With no fragment arguments the intent extras are used as they are, and that may be
            // null.
            arguments = getIntent().getExtras();
        }
        // Arguments are set before the transaction is committed; a null bundle leaves the fragment
        // without arguments. The fragment's logTag becomes its tag in the manager.
        fragment.setArguments(arguments);

        // 附加到容器
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.logTag())
                .commit();
    }

    /**
     * Final so subclasses keep this status bar style; unlike the base version it sets no tint
     * drawable, only the overlay color.
     */
    @Override
    protected final void setupSystemBar() {
        // A new helper replaces any systemBar set before this call.
        systemBar = new StatusBarHelper(this);
        systemBar.setStatusBarTintEnabled(true);
        systemBar.setStatusBarTintColor(getResources().getColor(R.color.black_overlay));
        // MIUI and Meizu each get dark status bar icons through their own call; other systems keep
        // the default icons.
        if (CommonUtils.isMiui()) {
            StatusBarHelper.setMiuiStatusBarDarkMode(this, true);
        } else if (CommonUtils.isMeizu()) {
            StatusBarHelper.setMeizuStatusBarDarkIcon(this, true);
        }
    }
}
