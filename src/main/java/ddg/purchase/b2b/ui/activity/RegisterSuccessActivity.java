/*
 * Shows the final registration screen, where the single to_login view starts LoginActivity.
 * finish() is never called, so this screen stays on the back stack below the login screen.
 */
package ddg.purchase.b2b.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ddg.purchase.b2b.R;

/**
 * 注册成功
 */
public class RegisterSuccessActivity extends BaseActivity implements View.OnClickListener {

  @Override public void onClick(View v) {
    if (v == goLoginView) {
      Intent intent = new Intent(this, LoginActivity.class);
      startActivity(intent);
    }
  }

  private TextView goLoginView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_register_third);
    goLoginView = ((TextView) findView(R.id.to_login));
    goLoginView.setOnClickListener(this);
  }
}
