/*
 * Sink that accepts every level and tag and forwards messages to the appender LogAppenderProvider
 * supplies at creation.
 */
package com.lanbero.gamesdk.common.log;

public class LogSinkAdapter implements LogSink {
    private final LogAppender appender = LogAppenderProvider.getInstance().getAppender();

    @Override
    public void print(int level, String tag, String msg) {
        appender.print(level, tag, msg);
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        return true;
    }
}
