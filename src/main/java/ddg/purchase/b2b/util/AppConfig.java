/*
 * Holds the server base address and builds the API and payment-notify addresses from it. The
 * static block fixes baseUrl and apiEntryPath when the class loads, and setBaseUrl can replace
 * baseUrl later, which affects every address built afterward.
 */
package ddg.purchase.b2b.util;

public final class AppConfig {
    private static String baseUrl = "http://shop-dev.example/";
    private static String mobilePath = "mobile/";
    private static String apiEntryPath;
    /**
     * These are shared mutable selections; DeepLinkHandler writes selectedGoodClass before it
     * opens the main screen.
     */
    public static int selectedGoodClass = 0;
    public static int selectedTab = 0;

    static {
        if ("release".equals("dev")) {
            baseUrl = "http://shop-dev.example/";
        } else {
            baseUrl = "http://shop.example/";
        }
        apiEntryPath = mobilePath + "index.php";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String buildApiUrl(String path) {
        StringBuffer apiUrl = new StringBuffer(baseUrl);
        apiUrl.append(apiEntryPath);
        apiUrl.append("?");
        apiUrl.append(path);
        return apiUrl.toString();
    }

    public static StringBuffer getPaymentNotifyUrl() {
        return new StringBuffer(baseUrl).append("mobile/api/payment/alipay/ddg_app_notify_url.php");
    }

    public static void setBaseUrl(String newBaseUrl) {
        AppConfig.baseUrl = newBaseUrl;
    }
}
