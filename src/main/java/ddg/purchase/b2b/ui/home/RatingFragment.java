/*
 * Collects three star ratings and a remark for one order and sends them as an evaluation. onCreate
 * reads the order id from arguments, and onViewCreated binds the rating bars and the remark field.
 * submitRating must run after onViewCreated; it reads those views and posts the request with
 * EvaluationCallback.
 */
package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.LogUtil;

/**
 * 订单评价Fragment
 */
public final class RatingFragment extends OrderBaseFragment {
    private RatingBar qualityBar;
    private RatingBar statusBar;
    private RatingBar speedBar;
    private EditText remarkEdit;

    /**
     * Stays 0 when no arguments are given; getInt also returns 0 when the "order_id" key is
     * missing.
     */
    int orderId;

    public static RatingFragment newInstance() {
        return new RatingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rating_evaluation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        qualityBar = (RatingBar) findView(R.id.rb_quality);
        statusBar = (RatingBar) findView(R.id.rb_status);
        speedBar = (RatingBar) findView(R.id.rb_speed);

        remarkEdit = (EditText) findView(R.id.et_remark);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getInt("order_id");
            LogUtil.logWarning(logTag(), "order_id:" + orderId);
        }
    }


    public void submitRating() {
        String remark = remarkEdit.getText().toString();
        // Ratings are truncated to whole numbers, so 3.5 stars is sent as 3 and 0.5 as 0.
        int quality = (int) qualityBar.getRating();
        int status = (int) statusBar.getRating();
        int speed = (int) speedBar.getRating();
        LogUtil.logLong(logTag(), "quality " + quality + " status " + status + " speed " + speed);

        // Values are sent without any local check, so an empty remark or a zero rating goes to the
        // server as is.
        ApiService.submitEvaluation(orderId, remark, quality, status, speed, new EvaluationCallback(this));
    }

}
