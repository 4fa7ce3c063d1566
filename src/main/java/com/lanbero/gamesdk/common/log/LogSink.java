/*
 * Destination that filters by level and tag, then prints messages.
 */
package com.lanbero.gamesdk.common.log;

public interface LogSink {
    boolean isLoggable(int level, String tag);

    void print(int level, String tag, String msg);
}
