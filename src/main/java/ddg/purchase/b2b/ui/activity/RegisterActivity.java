/*
 * Runs the first registration step, where the user enters shop details and chooses a region.
 * onCreate binds the form and requests the area list; buildAreaLists turns the loaded provinces
 * into the nested city and area name lists that the three-column picker needs. On submit, onClick
 * checks each field in turn and sends the contact phone to a mobile check, with RegisterCallback
 * handling the response.
 */
package ddg.purchase.b2b.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.ProvinceBean;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CustomToast;

import java.util.ArrayList;

/**
 * 注册-第一步
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

  /**
   * The three lists run in parallel for the picker. cities.get(i) holds the city names of
   * provinces.get(i), and areas.get(i).get(j) holds the area names of that province's j-th city.
   */
  ArrayList<ProvinceBean> provinces = new ArrayList<>();
  ArrayList<ArrayList<String>> cities = new ArrayList<>();
  ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
  EditText shopNameEdit;
  EditText shopTelEdit;
  TextView regionText;
  String provinceName;
  String cityName;
  String areaName;
  String provinceCode;
  String cityCode;
  String areaCode;
  EditText addressEdit;
  EditText contactEdit;
  EditText contactTelEdit;
  private TextView titleView;
  private Button loginButton;
  private RelativeLayout regionLayout;
  private TextView submitButton;

  // Builds the city and area name lists for the picker from the loaded provinces
  static void buildAreaLists(RegisterActivity activity) {
    // Each province adds exactly one entry to cities and one to areas, so the picker's column
    // indices match. The lists are appended to, not cleared first.
    for (int i = 0; i < activity.provinces.size(); i++) {
      ArrayList<String> cityNames = new ArrayList<>();
      ArrayList<ArrayList<String>> areaLists = new ArrayList<>();
      // Only the city level's sub_area is checked for null; each province's own sub_area must be
      // non-null, because size() is called on it directly.
      for (int j = 0; j < activity.provinces.get(i).sub_area.size(); j++) {
        cityNames.add(activity.provinces.get(i).sub_area.get(j).area_name);
        ArrayList<String> areaNames = new ArrayList<>();
        if (activity.provinces.get(i).sub_area.get(j).sub_area != null
            && activity.provinces.get(i).sub_area.get(j).sub_area.size() != 0) {
          for (int k = 0; k < activity.provinces.get(i).sub_area.get(j).sub_area.size(); k++) {
            areaNames.add(activity.provinces.get(i).sub_area.get(j).sub_area.get(k).area_name);
          }
        } else {
          // A city with no areas gets a single empty name so that its third column still exists.
          // Example: a province with cities A (areas x, y) and B (none) yields cities ["A","B"]
          // and areas [["x","y"],[""]].
          areaNames.add("");
        }
        areaLists.add(areaNames);
      }
      activity.cities.add(cityNames);
      activity.areas.add(areaLists);
    }
  }

  @Override public void onClick(View v) {
    if (v == regionLayout) {
      // Hides the keyboard before the picker opens so that it does not cover the wheels; this uses
      // the window token of the view that has focus.
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      // 隐藏软键盘
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);

      // 条件选择器
      OptionsPickerView.Builder pvOptions =
          new OptionsPickerView.Builder(this,
              new ProvinceSelectListener(this))
              .setTitleText("城市选择")
              .setSubmitColor(androidx.core.content.ContextCompat.getColor(this, R.color.city_bw))
              .setTextColorCenter(Color.BLACK)
              .setContentTextSize(20)
              .setCancelColor(androidx.core.content.ContextCompat.getColor(this, R.color.city_bw))
              .setDividerColor(androidx.core.content.ContextCompat.getColor(this, R.color.divider))
              .setOutSideCancelable(false);

      OptionsPickerView pvOption = new OptionsPickerView<>(pvOptions);
      // The picker reads the lists as they are at the moment of the click, so it shows only what
      // buildAreaLists has added by then.
      pvOption.setPicker(provinces, cities, areas);
      pvOption.show();
    } else if (v == loginButton) {
      Intent intent = new Intent(this, LoginActivity.class);
      startActivity(intent);
    } else if (v == submitButton) {
      // Field checks run top to bottom and stop at the first empty or invalid value with a short
      // toast. The region is only checked for non-empty text.
      shopNameEdit = (EditText) findView(R.id.edit_shop_name);
      if (shopNameEdit.getText().toString().isEmpty()) {
        CustomToast.makeToast(this, "店铺名称不能为空", Toast.LENGTH_SHORT).show();
        return;
      }
      if (shopTelEdit.getText().toString().isEmpty()) {
        CustomToast.makeToast(this, "店铺电话不能为空", Toast.LENGTH_SHORT).show();
        return;
      }
      if (regionText.getText().toString().isEmpty()) {
        CustomToast.makeToast(this, "请选择店铺区域", Toast.LENGTH_SHORT).show();
        return;
      }
      if (addressEdit.getText().toString().isEmpty()) {
        CustomToast.makeToast(this, "详细地址不能为空", Toast.LENGTH_SHORT).show();
        return;
      }
      if (contactEdit.getText().toString().isEmpty()) {
        CustomToast.makeToast(this, "联系人不能为空", Toast.LENGTH_SHORT).show();
        return;
      }
      if (contactTelEdit.getText().toString().isEmpty()) {
        CustomToast.makeToast(this, "请输入联系人电话", Toast.LENGTH_SHORT).show();
        return;
      }
      // The length check comes before the pattern. For example, "12345678901" passes both, while
      // "23456789012" is 11 characters long but fails because it does not start with 1.
      if (contactTelEdit.getText().toString().length() != 11) {
        CustomToast.makeToast(this, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
        return;
      }

      String mobile = contactTelEdit.getText().toString();
      if (mobile.matches("[1]\\d{10}")) {
        // Only the contact phone is checked against the pattern; the shop phone only has to be
        // non-empty.
        ApiService.checkMobile(mobile, new RegisterCallback(this));
      } else {
        CustomToast.makeToast(this, "你输入的手机有误，请检查后重新提交",
            Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_register_first);
    titleView = (TextView) findView(R.id.title);
    loginButton = (Button) findView(R.id.login_button);
    shopNameEdit = (EditText) findView(R.id.edit_shop_name);
    shopTelEdit = (EditText) findView(R.id.edit_shop_tel);
    regionLayout = (RelativeLayout) findView(R.id.layout_region);
    addressEdit = (EditText) findView(R.id.edit_address);
    contactEdit = (EditText) findView(R.id.edit_contact);
    contactTelEdit = (EditText) findView(R.id.edit_contact_tel);
    submitButton = (TextView) findView(R.id.register_submit);
    regionText = (TextView) findView(R.id.region_text);

    titleView.setText(getString(R.string.register_title));
    loginButton.setText(getString(R.string.login_button));

    loginButton.setOnClickListener(this);
    regionLayout.setOnClickListener(this);
    submitButton.setOnClickListener(this);

    // The area list is requested once per creation. The callback gets this activity, which gives
    // it access to the province and picker lists.
    ApiService.getAreaList(new RegisterProvinceCallback(this));
  }
}
