// Stand-in for Stetho's LogUtil: logs an error through android.util.Log.
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, Throwable t) {
        Log.e(tag, t.getMessage(), t);
    }
}
