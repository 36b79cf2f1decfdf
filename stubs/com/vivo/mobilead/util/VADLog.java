// Stand-in for the vivo ad SDK's log: it writes only while VOpenLog has switched it on.
package com.vivo.mobilead.util;

import android.util.Log;

public class VADLog {
    public static void d(String tag, String msg) {
        if (VOpenLog.enabled) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (VOpenLog.enabled) Log.i(tag, msg);
    }
}
