package ddg.purchase.b2b.ui.activity;

import android.os.Bundle;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;

/**
 * Hosts a single fragment in a blank layout and has no title bar.
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    //fragment
    private OrderBaseFragment fragment;

    /**
     * this is a abstract method,you need to override it and create your Fragment class
     *
     * @return the instance of your Fragment class
     */
    protected abstract OrderBaseFragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_blank);

        // Arguments from createFragment are merged with the intent extras, and the extras win on
        // matching keys.
        fragment = this.createFragment();
        // 合并activity传递过来的bundle数据
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            if (getIntent().getExtras() != null)
                arguments.putAll(getIntent().getExtras());

        } else {
            // May be null when the intent has no extras.
            arguments = getIntent().getExtras();
        }
        fragment.setArguments(arguments);

        //附加到容器
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.logTag())
                .commit();
    }
}
