/*
 * Receives the result of a WeChat SDK payment and relays it to the rest of the app. The activity
 * builds an IWXAPI when it is created and passes both its first intent and any later one to
 * handleIntent, which calls back onResp. For a pay response, onResp posts a PaySuccessEvent on
 * EventBus carrying the order held by PayUtils, then closes the activity.
 */
package ddg.purchase.b2b.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.event.PaySuccessEvent;
import ddg.purchase.b2b.ui.activity.BaseActivity;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.LogUtil;
import ddg.purchase.b2b.util.wxpay.PayUtils;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry);
        // made once the activity has its context: the SDK reads the application context
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for this reused instance before the SDK parses the new
        // intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Responses to other commands are ignored, and the activity stays open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtil.logInfo("onResp--errCode=" + baseResp.errStr);
            LogUtil.logInfo("onResp--errCode=" + baseResp.errCode);
            // errCode 0 posts status 1 and closes quietly. -2 and every other code post status 2,
            // show the back_pay toast and close, so subscribers cannot tell a cancel from a
            // failure.
            switch (baseResp.errCode) {
                case 0:
                    EventBus.getDefault().post(new PaySuccessEvent(1, PayUtils.getInstance(this).getWXPayOrderItem()));
                    finish();
                    break;
                case -2:
                    EventBus.getDefault().post(new PaySuccessEvent(2, PayUtils.getInstance(this).getWXPayOrderItem()));
                    CustomToast.makeToast(this, getString(R.string.back_pay), Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    //支付失败
                    EventBus.getDefault().post(new PaySuccessEvent(2, PayUtils.getInstance(this).getWXPayOrderItem()));
                    CustomToast.makeToast(this, getString(R.string.back_pay), Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    }
}
