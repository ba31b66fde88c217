/*
 * Runs the bill list screen against a loopback server that builds each page of bills from
 * billsPerPage. The handler reads curpage from the form body, using page 1 when it is absent. It
 * answers with billsPerPage[page - 1] orders, or none past the array's end, and numbers each order
 * page * 100 + index. openBills starts the activity and finds its fragment by tag, and waitFor
 * idles the main looper until the list reacts.
 */
package ddg.purchase.b2b.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import ddg.purchase.b2b.ui.activity.B2BBillListActivity;
import ddg.purchase.b2b.util.AppConfig;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bill list (a BaseListFragment) against a loopback shop server. */
@RunWith(RobolectricTestRunner.class)
public class BaseListFragmentTest {
    private HttpServer server;
    /**
     * Index 0 holds page 1's count, and this must be set before the activity starts requesting.
     */
    private int[] billsPerPage;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mobile/index.php", exchange -> {
            // The \A delimiter makes next() return the whole body as one token.
            String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            Matcher m = Pattern.compile("curpage=(\\d+)").matcher(body);
            int page = m.find() ? Integer.parseInt(m.group(1)) : 1;
            StringBuilder bills = new StringBuilder();
            // The length check keeps a page past the array from indexing out of range. For
            // example, with {2}, page 1 yields ids 100 and 101, and page 2 yields an empty list.
            for (int i = 0; page <= billsPerPage.length && i < billsPerPage[page - 1]; i++) {
                bills.append(i == 0 ? "" : ",").append("{\"order_id\":").append(page * 100 + i)
                        .append(",\"order_sn\":\"SN").append(page * 100 + i).append("\",\"order_amount\":12.5}");
            }
            byte[] json = ("{\"code\":200,\"data\":{\"order_group_list\":[" + bills + "]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
        });
        server.start();
        AppConfig.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private BillListFragment openBills() {
        B2BBillListActivity activity = Robolectric.buildActivity(B2BBillListActivity.class).setup().get();
        // The fragment is found by the tag the activity adds it under, and the result is null if
        // that tag differs.
        return (BillListFragment) activity.getSupportFragmentManager().findFragmentByTag("BillListFragment");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Waits about five seconds at most, idling each time so replies posted to the main looper
        // are handled.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check fails the test when the time runs out without the condition becoming
        // true.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyView() throws Exception {
        billsPerPage = new int[] {0};
        BillListFragment fragment = openBills();

        waitFor(() -> fragment.emptyView.getVisibility() == View.VISIBLE);
        // Once the empty view is showing, the list must hold no rows.
        assertEquals(0, fragment.listView.getCount());
    }
}
