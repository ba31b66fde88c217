/*
 * Shows a password help screen with a title and two option rows. Each row gets its own click
 * listener, ModifyPasswordClickListener for the first and CheckPhoneClickListener for the second,
 * and each listener is given this activity. All the work happens in onCreate, and this class keeps
 * no other state.
 */
package ddg.purchase.b2b.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;

/**
 * 密码指导
 */
public class PassWordGuideActivity extends BaseActivity {

  private LinearLayout firstOptionLayout;
  private LinearLayout secondOptionLayout;
  private TextView titleView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pwd);
    titleView = (TextView) findViewById(R.id.title);
    firstOptionLayout = (LinearLayout) findViewById(R.id.layout_first);
    secondOptionLayout = (LinearLayout) findViewById(R.id.layout_second);

    titleView.setText(getString(R.string.pwd_guide_title));

    firstOptionLayout.setOnClickListener(new ModifyPasswordClickListener(this));
    secondOptionLayout.setOnClickListener(new CheckPhoneClickListener(this));
  }
}
