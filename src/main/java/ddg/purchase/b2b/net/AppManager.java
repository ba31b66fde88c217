package ddg.purchase.b2b.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.util.AppConfig;

/**
 * Sends the app's requests; a page that goes away cancels the requests tagged with its name.
 */
public final class AppManager {
    /**
     * init replaces any existing instance, so both clients are rebuilt and the settings made on
     * the old ones, such as logging, are lost.
     */
    private static AppManager instance;

    private AsyncHttpClient client = new AsyncHttpClient();
    // for callbacks that must not be retried
    private AsyncHttpClient onceClient = new AsyncHttpClient();

    private AppManager() {
        // With zero retries a failed request from onceClient is never resent; the socket timeout
        // stays at the library default.
        onceClient.setMaxRetriesAndTimeout(0, AsyncHttpClient.DEFAULT_SOCKET_TIMEOUT);
    }

    public static void init() {
        instance = new AppManager();
    }

    public static AppManager getInstance() {
        if (instance == null) {
            init();
        }
        return instance;
    }

    public static void setDebug(boolean debug) {
        getInstance().client.setLoggingEnabled(debug);
        getInstance().onceClient.setLoggingEnabled(debug);
    }

    public RequestHandle post(String url, RequestParams params, ApiCallback callback) {
        // A callback that reports itself not retryable goes through onceClient, so a failed post
        // is sent only once.
        return (callback.isRetryable() ? client : onceClient).post(MyApplication.getInstance(), url, params, callback);
    }

    public RequestHandle getUrl(String url, ApiCallback callback) {
        // GET always uses the retrying client, whatever the callback's isRetryable returns.
        return client.get(MyApplication.getInstance(), url, callback);
    }

    /**
     * The API address of path with params in its query, for pages that post it themselves.
     */
    public String buildRequestUrl(String path, RequestParams params) {
        // The first argument asks the library to URL-encode the address.
        return AsyncHttpClient.getUrlWithQueryString(true, AppConfig.buildApiUrl(path), params);
    }

    public void cancelRequests(String tag, boolean mayInterruptIfRunning) {
        // Both clients are cancelled because a tag's requests may be on either one.
        client.cancelRequestsByTAG(tag, mayInterruptIfRunning);
        onceClient.cancelRequestsByTAG(tag, mayInterruptIfRunning);
    }
}
