/*
 * Builds a file log appender: print formats a timestamped CSV line on the calling thread and hands
 * it to a HandlerLogPrinter, whose FileLogWriter runs on a dedicated HandlerThread.
 */
package com.lanbero.gamesdk.common.log;

import android.content.Context;
import android.os.HandlerThread;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Hands out the file appender: each message becomes one CSV line (time, level, tag, message)
 * written to logs_N.csv under the app's files dir on a thread of its own.
 */
public final class ContextLogAppenderProvider {
    private static final ContextLogAppenderProvider instance = new ContextLogAppenderProvider();
    /**
     * 500 * 1024 = 512000 bytes per file before the writer moves on to the next index.
     */
    private static final int MAX_FILE_SIZE = 500 * 1024;

    private ContextLogAppenderProvider() {
    }

    public static ContextLogAppenderProvider getInstance() {
        return instance;
    }

    public LogAppender getAppender(Context context) {
        String logDir = new File(context.getFilesDir(), "logs").getAbsolutePath();
        // Every call to getAppender starts a new HandlerThread and builds its own writer.
        HandlerThread thread = new HandlerThread("FileLogWriter");
        thread.start();
        final LogPrinter printer = new HandlerLogPrinter(
                new HandlerLogPrinter.FileLogWriter(thread.getLooper(), logDir, MAX_FILE_SIZE));
        final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        return new LogAppender() {
            @Override
            public void print(int level, String tag, String msg) {
                // The level is written as its int value, so a debug message shows 3.
                String line = timeFormat.format(new Date()) + "," + level + "," + csv(tag) + "," + csv(msg) + "\n";
                printer.print(level, tag, line);
            }
        };
    }

    private static String csv(String field) {
        // null becomes an empty unquoted field; otherwise the value is quoted with inner quotes
        // doubled, so a"b becomes "a""b".
        return field == null ? "" : "\"" + field.replace("\"", "\"\"") + "\"";
    }
}
