/*
 * Base screen showing a title and one fragment. onCreate sets the server-select layout and fills
 * the title from getPageTitle. It creates the fragment with createFragment, merges the launching
 * intent's extras into its arguments and places it in the container under its logTag. The fragment
 * is kept in a package field so the long-press dialog can use its fragment manager.
 */
package ddg.purchase.b2b.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;

public abstract class ServerSelectActivity extends BaseActivity {
    // 标题栏
    private TextView titleView;

    OrderBaseFragment fragment;

    protected abstract String getPageTitle();

    protected abstract OrderBaseFragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_server_select);
        findView(R.id.send);
        titleView = findView(R.id.actionbar_title);
        titleView.setText(getPageTitle());

        fragment = createFragment();
        // 合并activity传递过来的bundle数据
        Bundle arguments = fragment.getArguments();
        // Extras overwrite fragment arguments that have the same key. If the fragment had no
        // arguments, the intent's extras bundle is used as is, which may be null.
        if (arguments != null) {
            if (getIntent().getExtras() != null)
                arguments.putAll(getIntent().getExtras());

        } else {
            arguments = getIntent().getExtras();
        }
        fragment.setArguments(arguments);

        // 附加到容器
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.logTag())
                .commit();

        if ("release".equals("dev")) {
            debugContainer = findView(R.id.debug_container);
            debugContainer.setOnLongClickListener(longClickListener);
        }
    }

    private LinearLayout debugContainer;

    private View.OnLongClickListener longClickListener = new ServerSelectLongClickListener(this);

}
