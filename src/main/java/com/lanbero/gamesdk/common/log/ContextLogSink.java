/*
 * Log sink that accepts every level and tag and forwards each message to an appender fetched from
 * ContextLogAppenderProvider for the given Context when the sink is built.
 */
package com.lanbero.gamesdk.common.log;

import android.content.Context;

public class ContextLogSink implements LogSink {
    private final LogAppender appender;

    public ContextLogSink(Context context) {
        appender = ContextLogAppenderProvider.getInstance().getAppender(context);
    }

    @Override
    public void print(int level, String tag, String msg) {
        appender.print(level, tag, msg);
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        return true;
    }

}
