/*
 * Drives an in-app update. checkForUpdate asks the server for version info, and a positive answer
 * posts a dialog through handler. Confirming that dialog downloads the APK, writes it to apkPath
 * with saveStreamToFile, and installs it when the request finishes. The callback and dialog
 * classes all hold this instance and share its activity, handler, apkPath and progress fields.
 */
package ddg.purchase.b2b.util;

import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AppUpdater {
    long progress;
    androidx.fragment.app.FragmentActivity activity;
    String apkDir;
    String apkName;
    String apkPath;
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs it;
     * the instance must be built on a thread that has one, such as the UI thread.
     */
    Handler handler = new Handler();

    public AppUpdater(androidx.fragment.app.FragmentActivity activity) {

        this.activity = activity;
        this.apkName = this.activity.getPackageName() + ".apk";

        if (CommonUtils.isSdCardMounted()) {
            this.apkDir = Environment.getExternalStorageDirectory() + "";
            String dirPath = this.apkDir + "/apk";
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        // For a package name p this gives <apkDir>/apk/p.apk, the single path the download is
        // written to and installed from.
        this.apkPath = this.apkDir + "/apk/" + this.apkName;
    }

    // Returns null, and leaves no partial file, when the file could not be created or written.
    public static File saveStreamToFile(String outFilePath, InputStream inStream) {
        OutputStream outStream = null;
        File outFile = null;
        try {
            File file = new File(outFilePath);
            // If the file already exists this returns false without failing, and the
            // FileOutputStream below truncates it, so an older APK is overwritten; inStream is
            // read to its end but not closed here, since the caller owns it.
            file.createNewFile();
            outFile = file;

            outStream = new FileOutputStream(outFile);
            byte[] buff = new byte[4096];
            int count = 0;
            while ((count = inStream.read(buff)) != -1) {
                outStream.write(buff, 0, count);
            }
            outStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            if (outFile != null) {
                outFile.delete();
                outFile = null;
            }
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outFile;
    }

    public void checkForUpdate() {
        ApiService.getAppVersion(new UpdateCheckCallback(this));
    }

}
