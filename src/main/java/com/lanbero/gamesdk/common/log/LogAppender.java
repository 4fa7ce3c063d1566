/*
 * Output target for one log message with level, tag and text.
 */
package com.lanbero.gamesdk.common.log;

public interface LogAppender {
    void print(int level, String tag, String msg);
}
