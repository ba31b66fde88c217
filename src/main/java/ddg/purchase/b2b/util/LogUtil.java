/*
 * Gates logging behind a single level: setLogEnabled switches logLevel between 0 (on) and -1
 * (off), and each method compares logLevel with the level constants before writing. The tagged
 * methods go through the orhanobut Logger. The info methods go to android.util.Log, prefixed with
 * the caller's class, method and line. logToFile also appends a timestamped line to a file on
 * external storage while writeToFile is set.
 */
package ddg.purchase.b2b.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class LogUtil  {

    /**
     * Frames to skip in callerTag: 0 is callerTag itself, 1 the logging method, and 2 the code
     * that called it, which holds for the direct calls from logInfo and logLong.
     */
    private static int stackDepth = 2;

    private static int offLevel = -1;

    private static int minLevel = 0;

    private static int infoLevel = 1;

    private static int verboseLevel = 2;

    /**
     * Starts at 0, so logging is on until setLogEnabled(false) sets it to -1; setLogEnabled
     * assigns no value other than 0 or -1.
     */
    private static int logLevel = 0;

    /**
     * Independent of logLevel: logToFile appends to the file whenever this is true, and it starts
     * true.
     */
    private static boolean writeToFile = true;


    public static void logWarning(String key, String message) {
        if (!isLevelEnabled()) {
            return;
        }
        com.orhanobut.logger.Logger.t(key).w(message, new Object[0]);
    }

    public static void logAt(String key, int priority, String message, String thread) {
        if (!isLevelEnabled()) {
            return;
        }
        // t(null, 3) sets only the method count; log takes the tag and the priority.
        com.orhanobut.logger.Logger.t(null, 3).log(priority, key, String.format(message, thread), null);
    }

    public static void logDebug(String key, String message) {
        if (!isLevelEnabled()) {
            return;
        }
        com.orhanobut.logger.Logger.t(key).d(message, new Object[0]);
    }

    public static void logError(String key, String message) {
        if (!isLevelEnabled()) {
            return;
        }
        com.orhanobut.logger.Logger.t(key).e(message);
    }

    private static boolean isLevelEnabled() {
        // True for levels 0 and 1; since setLogEnabled only reaches 0 and -1, this matches
        // isLogEnabled.
        return logLevel > offLevel && (logLevel < verboseLevel);
    }

    private static String callerTag() {
        StackTraceElement ste = new Exception().getStackTrace()[stackDepth];

        String caller = ste.getClassName();
        int index = caller.lastIndexOf(".");
        return "<" + caller.substring(index + 1) + ":" + ste.getMethodName() + ":" + ste.getLineNumber() + "> ";
    }

    public static void logLong(String tag, String message) {
        if (logLevel <= offLevel ) {
            return;
        }
        if (logLevel < infoLevel) {
            // Logs 1000-char slices, each with its own caller prefix; a 2500-char message logs
            // [0,1000), [1000,2000) and [2000,2500).
            for (int i = 0; i <= message.length() / 1000; i++) {
                int start = i * 1000;
                int end = (i+1) * 1000;
                end = end > message.length() ? message.length() : end;
                Log.i(tag,
                        callerTag() + message.substring(start, end));
            }
        }
    }

    public static void setLogEnabled(boolean isLogEnabled) {
        logLevel = isLogEnabled ? minLevel : offLevel;
        writeToFile = isLogEnabled;
    }

    public static boolean isLogEnabled() {
        return logLevel != offLevel;
    }
    
    public static void logInfo(Object message) {
        if ((logLevel > offLevel) && (logLevel < infoLevel)) {
            Log.i("Debug", callerTag() + message.toString());
        } 
    }

    public static void logInfo(String tag, Object message) {
        if ((logLevel > offLevel) && (logLevel < infoLevel)) {
            Log.i(tag, callerTag() + message.toString());
        } 
    }

    public static void logToFile(String tag, String message) {
        if ((logLevel > offLevel) && (logLevel < infoLevel)) {
            // Index 1 is the direct caller because the stack is captured in this method rather
            // than inside callerTag.
            StackTraceElement[] callerStack = new Exception().getStackTrace();
            StackTraceElement callerStackElement = callerStack[1];
            String callerClassWholePathName =  callerStackElement.getClassName();
            String callerClassName =  callerClassWholePathName.substring(callerClassWholePathName.lastIndexOf(".") + 1);
            String callerMethodName =  callerStackElement.getMethodName();
            String callerLineNumber =  callerStackElement.getLineNumber()+"";
            String taggedMessage = "<"+ callerClassName + ":" +callerMethodName + ":" +callerLineNumber + "> "+message;
            Log.i(tag, taggedMessage);
        }
        if (writeToFile) {
            try {
                File file = new File(Environment.getExternalStorageDirectory()+"/agglog.txt");
                if(file.exists()) {
                    long size = file.length();
                    // Once the file passes 20 MiB (20971520 bytes) it is deleted, and the
                    // FileWriter below starts a new one, which keeps the file near that size.
                    if(size > 1024*1024*20 ) {
                        file.delete();
                    }
                }

                // Opens in append mode; close runs in finally even if write fails, and
                // IOExceptions are swallowed so a failed write does not reach the caller.
                FileWriter fw = new FileWriter(file,true);
                try {
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                    fw.write(sdf.format(date) + "  " + tag + "  " + message + "\n");
                } finally {
                    fw.close();
                }
            } catch(IOException e) {

            }
        }
    }
}
