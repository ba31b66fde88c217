package cmb.pb.util;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Stand-in for the bank's secure-keyboard SDK used on its payment page (not public). The bank's
 * keyboard and payment are not rebuilt: no URL is taken over, so the page goes on loading as any
 * other and no payment is ever reported from here.
 */
public class CMBKeyboardFunc {
    public CMBKeyboardFunc(Activity activity) {
    }

    public boolean HandleUrlCall(WebView webView, String url) {
        return false;
    }
}
