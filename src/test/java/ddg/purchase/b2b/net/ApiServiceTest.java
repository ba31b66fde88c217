/*
 * Checks the app-version request end to end against an in-process HTTP server on a free loopback
 * port. Before each test, startServer points AppConfig's base URL at that server. The server
 * records each request's path and body and answers with whatever reply the test set.
 * checkAppVersion sends the request, then sleeps and idles the main looper in turns until the
 * callback has stored its result. The tests then read the parsed reply, the recorded request, the
 * started activity and the local broadcasts.
 */
package ddg.purchase.b2b.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sun.net.httpserver.HttpServer;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.UpdateInfo;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.AppConfig;
import ddg.purchase.b2b.util.JsonParser;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Requests go through ApiService and AppManager to a loopback server; replies come back parsed on
 * the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private HttpServer server;
    /**
     * Both fields are volatile because reply is read, and request written, on the server's thread
     * while the test thread does the opposite.
     */
    private volatile String reply;
    private volatile String request;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The callback fills this list on the main looper, which only runs when the test idles it, so
     * a plain list is enough.
     */
    private final List<Boolean> results = new ArrayList<>();
    private UpdateInfo parsed;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 keeps the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request is recorded before the reply is sent, so it is already set when the
            // callback runs.
            request = exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A test must set reply before it sends a request, or this line throws on the server
            // thread.
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The trailing slash matters because request paths are joined onto this base.
        AppConfig.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void checkAppVersion() throws InterruptedException {
        ApiService.getAppVersion(new ApiCallback() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Asserts that the reply is handled on the main thread.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                parsed = JsonParser.getInstance().parse(responseBody, UpdateInfo.class);
                results.add(checkResult(parsed, app));
            }
        });
        // Polls up to 500 times at 10 ms, about five seconds in all. Each pass idles the looper so
        // the callback that was posted to it can run.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aReplyReachesItsCallbackParsed() throws Exception {
        reply = "{\"code\":200,\"data\":{\"android_update\":1,\"adt_mobile_apk\":\"http://x/app.apk\"}}";
        checkAppVersion();
        // Exactly one callback ran, and checkResult accepted the reply.
        assertEquals("[true]", results.toString());
        assertEquals(1, parsed.data.android_update);
        assertEquals("http://x/app.apk", parsed.data.adt_mobile_apk);
        assertTrue(request, request.startsWith("/mobile/index.php?act=unlimited_invitation&op=get_ddg_app_version "));
        assertTrue(request, request.contains("client_type=android"));
    }

    @Test
    public void anAuthFailureOpensLoginAndClosesTheScreens() throws Exception {
        List<String> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("NOTI_ACTION_NEED_LOGIN"));
        // Code 80001 makes checkResult refuse the reply and send the user to login.
        reply = "{\"code\":80001,\"message\":\"请重新登录\"}";
        checkAppVersion();
        assertEquals("[false]", results.toString());
        assertEquals("ddg.purchase.b2b.ui.activity.LoginActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Local broadcasts are delivered through the main looper, so it is idled before the
        // receiver's list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[NOTI_ACTION_NEED_LOGIN]", broadcasts.toString());
    }
}
