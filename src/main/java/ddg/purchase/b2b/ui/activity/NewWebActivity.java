/*
 * Hosts a WebView page set up entirely from intent extras: title text, title bar visibility, URL
 * and whether to load by POST. onCreate binds the views, reads the extras, configures the WebView
 * and its clients, clears cookies and then loads the URL. Subclasses can supply a WebViewClient
 * through createWebViewClient.
 */
package ddg.purchase.b2b.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.util.LogUtil;

public class NewWebActivity extends BaseActivity {

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.header_bar)
  View titleBar;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;
  @BindView(R.id.web_view)
  WebView webView;

  /**
   * These defaults stay in effect when the matching intent extra is absent, because
   * readIntentExtras passes the current values as fallbacks.
   */
  boolean showTitleBar = false;
  boolean needPost = false;
  boolean loadUrlManually = true;
  String titleText;
  private String url;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_web);
    ButterKnife.bind(this);

    // Must run before the title and visibility are applied and before the URL check below, because
    // all of them read the fields it fills.
    readIntentExtras();
    final WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setSaveFormData(false);
    settings.setSavePassword(false);
    settings.setSupportZoom(false);

    webView.setWebChromeClient(new ProgressWebChromeClient(this, null));

    // The base version returns null. Subclasses override it to pass their own client into the
    // wrapper.
    WebViewClient customClient = createWebViewClient();
    webView.setWebViewClient(new WebViewClientWrapper(this, customClient));
    title.setText(titleText);
    titleBar.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);

    // With no URL, the method returns after the title bar is already set up, leaving an empty
    // page.
    if (TextUtils.isEmpty(url)) {
      LogUtil.logWarning(getClass().getSimpleName(), "mUrl is empty ,cannot load");
      return;
    }

    // Cookies are cleared before every load. A failure here is printed and does not stop the page
    // from loading.
    try {
      CookieSyncManager.createInstance(getApplicationContext());
      CookieManager.getInstance().removeAllCookie();
      CookieSyncManager.getInstance().sync();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    if (needPost) {
      // the query string becomes the Base64-encoded POST body
      byte[] post = null;
      if (url.indexOf("?") >= 0) {
        post =
            Base64.encode(url.substring(url.indexOf("?") + 1).getBytes(), Base64.DEFAULT);
      }
      webView.postUrl(url, post);
    } else {
      webView.loadUrl(url);
    }

    LogUtil.logWarning(getClass().getSimpleName(), "loadUrl -> " + url);
  }

  /**
   * Boolean extras fall back to the current field values. The title and URL become null when their
   * extras are missing.
   */
  void readIntentExtras() {
    showTitleBar = getIntent().getBooleanExtra("EXTRA_SHOW_TITLE_BAR", showTitleBar);
    needPost = getIntent().getBooleanExtra("EXTRA_NEED_POST", needPost);
    loadUrlManually = getIntent().getBooleanExtra("EXTRA_LOAD_URL_MANUALLY", loadUrlManually);
    titleText = getIntent().getStringExtra("EXTRA_TITLE_TEXT");
    url = getIntent().getStringExtra("EXTRA_URL");
  }

  WebViewClient createWebViewClient() {
    return null;
  }

  @Override public void onBackPressed() {
    // Back first moves through the WebView's own history and closes the activity only when none is
    // left.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }
}
