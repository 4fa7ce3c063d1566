/*
 * Writes one log message given its level, tag and text.
 */
package com.lanbero.gamesdk.common.log;

public interface LogPrinter {
   public void print(int level, String tag, String msg);
}
