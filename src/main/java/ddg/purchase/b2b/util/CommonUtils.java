/*
 * Gathers static helpers for the screens and for network calls. It loads images, converts units
 * and numbers, formats prices and server times, and builds JSON request parameters with one shared
 * Gson. It also reads the app's version and checks the device, the network and the storage state.
 * None of the methods share state except the Gson instance.
 */
package ddg.purchase.b2b.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.CartInfo;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CommonUtils {
    /**
     * JsonParser also reads responses through this same instance.
     */
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static void loadImage(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view);
    }

    public static void loadImageWithOptions(ImageView view, String url, int defaultResId) {
        // One placeholder resource serves for loading, for an empty URL and for failure, and
        // images are cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(defaultResId)
                .showImageForEmptyUri(defaultResId).showImageOnFail(defaultResId)
                .cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    /**
     * An eighth of the heap, in bytes, for the image memory cache.
     */
    public static int getMemoryBudget(Context context) {
        // For example, a 256 MB heap limit gives a budget of 32 MB.
        return (int) (Runtime.getRuntime().maxMemory() / 8);
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * The value with the given number of decimals, e.g. 9.9 and 2 give "9.90".
     */
    public static String formatDouble(double value, int scale) {
        // Locale.US keeps "." as the decimal separator whatever the device locale is.
        return String.format(Locale.US, "%." + scale + "f", value);
    }

    public static float roundFloat(float value, int scale) {
        // Going through Float.toString lets BigDecimal see the short decimal form. For example,
        // 2.675f becomes "2.675", which rounds to 2.68. The float's binary value is just below
        // 2.675 and would round to 2.67.
        return new BigDecimal(Float.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static float roundFloat(String value, int scale) {
        // Float.parseFloat throws on text that is not a number.
        return roundFloat(Float.parseFloat(value), scale);
    }

    public static SpannableString strikethrough(String text) {
        SpannableString span = new SpannableString(text);
        // The span covers the whole text; EXCLUSIVE_EXCLUSIVE means text later inserted at either
        // end is not struck through.
        span.setSpan(new StrikethroughSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Server times are in seconds.
     */
    public static String formatTimestamp(long seconds, String pattern) {
        // Seconds are multiplied by 1000 for Date. A new formatter per call uses the device's time
        // zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    public static CharSequence formatRelativeTime(long seconds) {
        // The result is relative to the current time, for example "5 minutes ago".
        return DateUtils.getRelativeTimeSpanString(seconds * 1000);
    }

    public static int parseIntOr(String value, int defaultValue) {
        try {
            // Null and text such as "12a" both throw NumberFormatException, so both give the
            // default.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String bytesToString(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * The new entry first, then the older ones, joined with commas.
     */
    public static StringBuilder joinWithFirst(String[] items, String first) {
        // For example, items {"b", "c"} with first "a" give "a,b,c", and empty items give just
        // "a". The builder is returned so callers can keep appending.
        StringBuilder builder = new StringBuilder(first);
        for (String item : items) {
            builder.append(',').append(item);
        }
        return builder;
    }

    /**
     * The goods as a JSON list of {"goods_id", "goods_num"}.
     */
    public static String buildGoodsParam(List<B2BGoods> goodsList) {
        // Each goods becomes one map, so two goods give two objects, such as
        // [{"goods_id":5,"goods_num":2},...]. An empty list gives "[]". The key order inside each
        // object is not fixed because the maps are HashMaps.
        List<Map<String, Integer>> lines = new ArrayList<>();
        for (B2BGoods goods : goodsList) {
            Map<String, Integer> line = new HashMap<>();
            line.put("goods_id", goods.goods_id);
            line.put("goods_num", goods.goods_num);
            lines.add(line);
        }
        return gson.toJson(lines);
    }

    public static String buildCartParam(CartInfo cartInfo) {
        return gson.toJson(cartInfo);
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found, so the checked exception becomes an
            // unchecked one.
            throw new IllegalStateException(e);
        }
    }

    public static boolean isMiui() {
        // Compares Build.MANUFACTURER, ignoring case.
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMeizu() {
        return "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null and the result is false; a network that is still
        // connecting also gives false.
        return info != null && info.isConnected();
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void installApk(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // NEW_TASK lets a context that is not an activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
