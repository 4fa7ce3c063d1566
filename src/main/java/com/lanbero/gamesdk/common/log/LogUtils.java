package com.lanbero.gamesdk.common.log;

import android.util.Log;

import java.util.Arrays;

/**
 * Helpers shared by the log classes.
 */
final class LogUtils {
    private LogUtils() {
    }

    static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    static String toLogString(Object obj) {
        if (obj == null) {
            return "null";
        }
        if (obj.getClass().isArray()) {
            // deepToString prints the content of an array of any type, primitive ones included.
            String s = Arrays.deepToString(new Object[]{obj});
            return s.substring(1, s.length() - 1);
        }
        return obj.toString();
    }
}
