/*
 * Moves log output onto a Handler: HandlerLogPrinter posts each message with the level in what and
 * the text in obj, and FileLogWriter, a Handler on a given Looper, appends each received text to a
 * size-rotated CSV file in a log directory. The tag is dropped on the way.
 */
package com.lanbero.gamesdk.common.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class HandlerLogPrinter implements LogPrinter {
    private final Handler handler;

    public HandlerLogPrinter(Handler handler) {
        LogUtils.checkNotNull(handler);
        this.handler = handler;
    }

    @Override
    public void print(int level, String tag, String msg) {
        LogUtils.checkNotNull(msg);
        // obtainMessage draws from the Message pool; FileLogWriter reads only obj, not the level.
        handler.sendMessage(handler.obtainMessage(level, msg));
    }

    static class FileLogWriter extends Handler {
        private final String logDir;
        private final int maxFileSize;


        FileLogWriter(Looper looper, String logDir, int maxFileSize) {
            super(LogUtils.checkNotNull(looper));
            LogUtils.checkNotNull(logDir);
            this.logDir = logDir;
            this.maxFileSize = maxFileSize;
        }

        private File buildLogFile(final String logDir, final String logName) {
            LogUtils.checkNotNull(logDir);
            LogUtils.checkNotNull(logName);
            File dir = new File(logDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Probes logs_0.csv, logs_1.csv and so on until a name is free; with logs_0 and logs_1
            // present, lastFile ends as logs_1 and logfile as logs_2.
            File logfile = new File(dir, String.format("%s_%s.csv", logName, 0));
            File lastFile = null;
            int nameIndex = 0;
            while (logfile.exists()) {
                lastFile = logfile;
                logfile = new File(dir, String.format("%s_%s.csv", logName, ++nameIndex));
            }

            // Appends to the highest-numbered existing file until its length reaches maxFileSize
            // bytes, then moves to the next free index; with no files, index 0 is used.
            if (lastFile != null) {
                if (lastFile.length() >= maxFileSize) {//last file has reached maxFileSize
                    //create a new file
                    return logfile;
                }
                return lastFile;
            }

            return logfile;
        }

        private void writeLine(FileWriter writer, String log) throws IOException {
            LogUtils.checkNotNull(writer);
            LogUtils.checkNotNull(log);
            writer.append(log);
        }

        @Override
        public void handleMessage(Message msg) {
            String logMessage = (String) msg.obj;
            // The target file is re-resolved for each message, so rotation happens at the first
            // message after the limit is reached and a file can exceed the limit by one message.
            File out = buildLogFile(logDir, "logs");
            FileWriter writer = null;
            try {
                writer = new FileWriter(out, true);
                writeLine(writer, logMessage);
                writer.flush();
                writer.close();
            } catch (IOException e) {
                try {
                    if (writer != null) {
                        try {
                            writer.flush();
                        } finally {
                            writer.close();
                        }
                    }
                } catch (IOException e1) {
                }

            }
        }
    }
}
