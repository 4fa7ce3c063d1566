/*
 * Writes messages to Android logcat at the given priority, using tag "SDK" for null tags.
 */
package com.lanbero.gamesdk.common.log;

import android.util.Log;

public class LogcatPrinter implements LogPrinter, LogAppender {

    @Override
    public void print(int level, String tag, String msg) {
        LogUtils.checkNotNull(msg);
        Log.println(level, tag ==null ? "SDK" : tag, msg);
    }
}
