/*
 * Formats log calls and fans each message out to sinks: debug logs an object's text at DEBUG, log
 * formats with arguments at ERROR, and dispatch adds any stack trace then asks each sink in
 * insertion order whether to print.
 */
package com.lanbero.gamesdk.common.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class LogDispatcher implements LogBackend {
    private final ThreadLocal<String> pendingTag =
            new ThreadLocal<String>();
    private final List<LogSink> sinks = new ArrayList<>();


    /**
     * Returns and clears the calling thread's pending tag, so it applies to at most one message.
     */
    private String takePendingTag() {
        String tag = pendingTag.get();
        if (tag != null) {
            pendingTag.remove();
            return tag;
        }
        return null;
    }

    private String format(String msg, Object... args) {
        // With no arguments the text is used verbatim, so a percent sign in a debug string is not
        // parsed as a format.
        return (args == null || args.length == 0) ? msg : String.format(msg, args);
    }

    private synchronized void logInternal(int level, String tag, Throwable ex, String msg, Object... args) {
        LogUtils.checkNotNull(msg);
        dispatch(level, tag == null ? takePendingTag() : tag, format(msg, args), ex);
    }

    public synchronized void dispatch(int level, String tag, String message, Throwable error) {
        // The stack trace follows " : " after the message, or replaces a null message; an empty
        // result becomes a fixed placeholder text.
        if(error!=null&&message!=null)message+=" : "+LogUtils.getStackTraceString(error);
        if(error!=null&&message==null)message=LogUtils.getStackTraceString(error);
        message =LogUtils.isEmpty(message)?"Empty/NULL log message":message;
        for (LogSink sink : sinks) {
            if (sink.isLoggable(level, tag)) {
                sink.print(level, tag, message);
            }
        }
    }

    @Override
    public synchronized void addSink(LogSink sink) {
        sinks.add(LogUtils.checkNotNull(sink));
    }

    @Override
    public  void debug(String tag, Object obj) {
        logInternal(Log.DEBUG, tag,null, LogUtils.toLogString(obj));
    }

    @Override
    public void log(String tag, Throwable th, String message, Object... args){
        logInternal(Log.ERROR, tag, th, message, args);
    }

}
