/*
 * Eager singleton holding one LogcatPrinter; getAppender returns that same shared instance on
 * every call.
 */
package com.lanbero.gamesdk.common.log;

/**
 * Hands out the logcat appender.
 */
public final class LogAppenderProvider {
    private static final LogAppenderProvider instance = new LogAppenderProvider();
    private final LogAppender appender = new LogcatPrinter();

    private LogAppenderProvider() {
    }

    public static LogAppenderProvider getInstance() {
        return instance;
    }

    public LogAppender getAppender() {
        return appender;
    }
}
