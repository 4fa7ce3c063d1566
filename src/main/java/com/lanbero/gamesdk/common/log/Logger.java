/*
 * Static facade over one LogDispatcher: debug and log forward only while the public enabled flag
 * is true, and sinks added here receive later messages.
 */
package com.lanbero.gamesdk.common.log;

@SuppressWarnings("unused")
public final class Logger {

    private static LogBackend dispatcher = new LogDispatcher();
    public static boolean enabled = true;
    private Logger() {
    }

    public static void addSink(LogSink sink){
        dispatcher.addSink(LogUtils.checkNotNull(sink));
    }

    public static void debug(String tag, Object log) {
        if (enabled) {
            dispatcher.debug(tag, log);
        }
    }

    public static void log(String tag, String msg, Object... args) {
        if (enabled) {
            dispatcher.log(tag, null, msg, args);
        }
    }

}
