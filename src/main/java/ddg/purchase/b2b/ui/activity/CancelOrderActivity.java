/*
 * Order cancellation screen: onCreate reads the order id and requests the cancel reasons, which
 * fill a single-choice list. Choosing the last reason shows a text field for a typed reason.
 * Submitting checks the choice, then sends the order id, the chosen index and the reason text to
 * the server.
 */
package ddg.purchase.b2b.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.CancelReasonObject;
import ddg.purchase.b2b.entity.CancelReasonObject.CancelReasonEntity;
import ddg.purchase.b2b.ui.adapter.CancelReasonAdapter;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CustomToast;

import java.util.ArrayList;

public class CancelOrderActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Position of the chosen reason in reasons, or -1 while none has been picked.
	 */
	int selectedIndex = -1;
	private TextView titleView;
	ListView reasonList;
	EditText reasonInput;
	private TextView submitButton;
	private String reason;
	private int orderId;

	CancelReasonObject reasonData;

	ArrayList<CancelReasonEntity> reasons = new ArrayList<CancelReasonEntity>();
	CancelReasonAdapter reasonAdapter;

	/**
	 * Marks only this position as selected and refreshes the list; if it was already selected, the
	 * flags stay as they are. The text field appears only for the last position, for example index
	 * 3 of four reasons.
	 */
	void selectReason(int position) {
		int size = reasons.size();
		if (!reasons.get(position).isSelect) {
			reasons.get(position).isSelect = true;
			for (int i = 0; i < size; i++) {
				if (i != position) {
					reasons.get(i).isSelect = false;
					reasonAdapter.notifyDataSetChanged();
				}
			}
		}
		// 最后一项需要手动填写原因
		if (position == size - 1) {
			reasonInput.setVisibility(View.VISIBLE);
		} else {
			reasonInput.setVisibility(View.GONE);
		}
		selectedIndex = position;
	}

	/**
	 * Rebuilds reasons from reasonData with every entry unselected; reasonData must already be
	 * set.
	 */
	void fillReasons() {
		reasons.clear();
		for (int i = 0; i < reasonData.data.reason_lists.size(); i++) {
			CancelReasonEntity entity = new CancelReasonEntity();
			entity.cancelReason = reasonData.data.reason_lists.get(i);
			entity.isSelect = false;
			reasons.add(entity);
		}
	}

	void setupReasonList() {
		reasonAdapter = new CancelReasonAdapter(reasons);
		reasonList.setAdapter(reasonAdapter);
		reasonList.setOnItemClickListener(new CancelReasonItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_submit) {
			reason = reasonInput.getText().toString();
			// The empty-text check runs first. The field is visible only after the last reason was
			// picked, so passing it also implies a choice was made.
			if (reasonInput.getVisibility() == View.VISIBLE && reason.isEmpty()) {
				CustomToast.makeToast(this, "取消原因不能为空", Toast.LENGTH_SHORT).show();
			} else if (selectedIndex == -1) {
				CustomToast.makeToast(this, "请选择取消原因后再提交", Toast.LENGTH_SHORT).show();
			} else {
				// With the field hidden, any text typed earlier is dropped and an empty reason is
				// sent.
				if (reasonInput.getVisibility() == View.GONE) {
					reason = "";
				}
				ApiService.deleteOrderWithMessage(orderId, selectedIndex, reason, new CancelOrderSubmitCallback(this));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddg_b2b_a_cancel_order);
		// Falls back to 0 when the intent carries no order id.
		orderId = getIntent().getIntExtra("order_id", 0);
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);

		titleView = (TextView) findViewById(R.id.tv_title);
		reasonList = (ListView) findView(R.id.lv_cancel_reason);
		reasonInput = (EditText) findView(R.id.et_cancel_res);
		submitButton = (TextView) findView(R.id.tv_submit);
		submitButton.setOnClickListener(this);

		titleView.setText("取消订单");

		ApiService.getCancelReasons(new CancelReasonCallback(this));
	}
}
