/*
 * Backend Logger calls for debug messages, formatted messages and adding sinks.
 */
package com.lanbero.gamesdk.common.log;

public interface LogBackend {
    void debug(String tag, Object log);

    void log(String tag, Throwable th, String msg, Object... args);

    void addSink(LogSink sink);
}
