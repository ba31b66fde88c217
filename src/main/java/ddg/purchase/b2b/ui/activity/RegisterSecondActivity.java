/*
 * Runs the second registration step. It receives the shop, region and contact data as string
 * extras, sends a verification code to the contact phone, and submits the full registration with
 * that code and a password. startCountDown creates and starts a RegisterCountDownTimer that it
 * keeps in countDownTimer. sendCodeView's selected state blocks repeated code requests.
 */
package ddg.purchase.b2b.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CustomToast;

/**
 * 注册-第二步
 */
public class RegisterSecondActivity extends BaseActivity implements View.OnClickListener {

  // Starts the 60 second countdown for resending the verification code
  static void startCountDown(RegisterSecondActivity activity) {
    // The timer runs for 60000 ms and ticks every 1000 ms, so it ticks about 60 times before it
    // finishes.
    activity.countDownTimer = new RegisterCountDownTimer(activity, 60000L, 1000L);
    activity.countDownTimer.start();
  }

  @Override public void onClick(View v) {
    if (v == sendCodeView) {
      // 获取验证码
      if (!sendCodeView.isSelected()) {
        sendCodeView.setSelected(true);
        ApiService.sendRegisterCode(linkTel, new RegisterSecondCheckCallback(this));
      }
    } else if (v == submitView) {
      String pwd = passwordEdit.getText().toString();
      String code = codeEdit.getText().toString();
      // The checks run in order: code, then password, then password length. For example, "12345"
      // has only 5 characters and is rejected, while "123456" passes.
      if (code.isEmpty()) {
        CustomToast.makeToast(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        return;
      }
      if (pwd.isEmpty()) {
        CustomToast.makeToast(this, "请输入密码", Toast.LENGTH_SHORT).show();
        return;
      }
      if (pwd.length() < 6) {
        CustomToast.makeToast(this, "请输入正确格式的密码", Toast.LENGTH_SHORT).show();
        return;
      }
      // The three id extras are parsed as integers here. They must be numeric strings, because a
      // missing or non-numeric value makes Integer.parseInt throw.
      ApiService.registerStore(linkTel, pwd, linkMan,
          shopTel, shopName,
          provinceName, cityName, areaName, shopAddress,
          Integer.parseInt(provinceId),
          Integer.parseInt(cityId),
          Integer.parseInt(areaId),
          code, new RegisterSecondCallback(this));
    }
  }

  private String shopName;
  private String shopTel;
  private String provinceName;
  private String cityName;
  private String areaName;
  private String provinceId;
  private String cityId;
  private String areaId;
  private String shopAddress;
  private String linkMan;
  private String linkTel;
  private TextView titleView;
  private TextView linkTelView;
  TextView sendCodeView;
  private EditText codeEdit;
  private EditText passwordEdit;
  private TextView submitView;
  RegisterCountDownTimer countDownTimer;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_register_second);
    // The extra keys must match the sending screen exactly, including "shop_adress" as it is
    // spelled.
    shopName = getIntent().getStringExtra("shop_name");
    shopTel = getIntent().getStringExtra("shop_tel");
    provinceName = getIntent().getStringExtra("province_name");
    cityName = getIntent().getStringExtra("city_name");
    areaName = getIntent().getStringExtra("area_name");
    provinceId = getIntent().getStringExtra("province_id");
    cityId = getIntent().getStringExtra("city_id");
    areaId = getIntent().getStringExtra("area_id");
    shopAddress = getIntent().getStringExtra("shop_adress");
    linkMan = getIntent().getStringExtra("link_man");
    linkTel = getIntent().getStringExtra("link_tel");
    titleView = ((TextView) findView(R.id.title));
    linkTelView = ((TextView) findView(R.id.tel_number));
    sendCodeView = (TextView) findView(R.id.send_code);
    codeEdit = ((EditText) findView(R.id.edit_verify_code));
    passwordEdit = ((EditText) findView(R.id.edit_password));
    submitView = (TextView) findView(R.id.register_submit);

    titleView.setText(getString(R.string.register_title));
    sendCodeView.setOnClickListener(this);
    submitView.setOnClickListener(this);

    // linkTel must be present, because isEmpty is called on it without a null check. It is also
    // the number used for the code request and for registration.
    if (!linkTel.isEmpty()) {
      linkTelView.setText(linkTel);
    }
  }
}
