/*
 * Sets up the app's shared services in order: multidex, the file downloader, the image loader with
 * memory and disk caches, logging, shared preferences and push messaging. It then becomes the
 * default uncaught-exception handler, which reports the crash, writes the stack trace and its
 * causes to a log file and ends the process. A static instance set in onCreate gives other code
 * the application, a stored activity and a status bar height.
 */
package ddg.purchase.b2b;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.L;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import ddg.purchase.b2b.net.AppManager;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.LogUtil;
import ddg.purchase.b2b.util.SharedPrefs;

import java.io.PrintWriter;
import java.io.StringWriter;

public class MyApplication extends Application implements Thread.UncaughtExceptionHandler {
  /**
   * Holds the activity last passed to setActivity; null until then, and statusBarHeight stays 0
   * until set.
   */
  private Activity activity;

  private int statusBarHeight;

  private static MyApplication instance;

  /**
   * Returns null until onCreate has run.
   */
  public static MyApplication getInstance() {
    return instance;
  }

  public final void setStatusBarHeight(int statusBarHeight) {
    this.statusBarHeight = statusBarHeight;
  }

  public final void setActivity(Activity activity) {
    this.activity = activity;
  }

  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Runs before onCreate so classes in secondary dex files can be loaded by the start-up code.
    MultiDex.install(this);
  }

  public final Activity getActivity() {
    return activity;
  }

  public final int getStatusBarHeight() {
    return this.statusBarHeight;
  }

  @Override public void onCreate() {
    super.onCreate();
    instance = this;
    FileDownloadLog.NEED_LOG = true;
    FileDownloader.setup(getApplicationContext());
    // 初始化图片加载
    DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.pic_out)
        .showImageForEmptyUri(R.drawable.pic_out)
        .showImageOnFail(R.drawable.pic_out)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
    // The same budget sizes both the LRU memory cache and the configured memory cache size.
    int memoryCache = CommonUtils.getMemoryBudget(this);
    // The disk cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes and 100 files.
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
        getApplicationContext()).defaultDisplayImageOptions(defaultOptions)
        .memoryCache(new LruMemoryCache(memoryCache))
        .memoryCacheSize(memoryCache)
        .diskCacheSize(50 * 1024 * 1024)
        .diskCacheFileCount(100)
        .writeDebugLogs()
        .build();
    ImageLoader.getInstance().init(config);

    LogUtil.setLogEnabled(true);
    AppManager.init();
    AppManager.setDebug(true);
    L.writeDebugLogs(true);
    Logger.init(getString(R.string.umeng_key)).hideThreadInfo().methodCount(1);
    SharedPrefs.init(this);
    JPushInterface.init(this);
    LogUtil.logLong("Registration ", "JPushInterface.init");
    JPushInterface.setDebugMode(true);
    // Installed after the services above are ready, so a later crash goes through
    // uncaughtException below.
    Thread.setDefaultUncaughtExceptionHandler(this);
  }

  @Override public void uncaughtException(Thread thread, Throwable ex) {
    // A null throwable is replaced by a placeholder so the report and trace steps have something
    // to work on.
    if (ex == null) {
      ex = new Exception("Report requested by developer");
    }
    MobclickAgent.reportError(this, ex);
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    ex.printStackTrace(pw);
    // 依次打印所有cause的堆栈
    Throwable cause = ex.getCause();
    // Walks the cause chain, appending each cause's trace until getCause returns null.
    while (cause != null) {
      cause.printStackTrace(pw);
      cause = cause.getCause();
    }
    String result = sw.toString();
    pw.close();
    LogUtil.logToFile("EXCEPTION", result);
    ex.printStackTrace();
    // Tells analytics the process is being killed, before System.exit(0) ends it.
    MobclickAgent.onKillProcess(this);
    System.exit(0);
  }
}
