/*
 * Covers the logging stack three ways. A started AppActivity sends Logger output to both logcat
 * and the CSV file. LogDispatcher applies its message rules, and Logger.enabled switches output
 * off. FileLogWriter rolls to a new file at its size limit.
 */
package com.lanbero.gamesdk.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Logger.enabled is static and messageRules turns it off, so it is switched back on after
     * every test.
     */
    @After
    public void enable() {
        Logger.enabled = true;
    }

    /**
     * The CSV is written on another thread, so this polls up to 100 times at 50 ms, about 5
     * seconds, and returns an empty list if the text never appears.
     */
    private static List<String> csvLinesWith(File file, String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            List<String> lines = file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : List.of();
            List<String> found = lines.stream().filter(line -> line.contains(text)).collect(Collectors.toList());
            if (!found.isEmpty()) {
                return found;
            }
            Thread.sleep(50);
        }
        return List.of();
    }

    private static boolean inLogcat(String tag, int type, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.type == type && log.msg.equals(msg));
    }

    @Test
    public void startedAppLogsToLogcatAndCsv() throws Exception {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        Logger.debug("GameTag", "debug-line");
        // Formats like String.format into "level 3 of five" and logs at ERROR, as the logcat check
        // shows.
        Logger.log("GameTag", "level %d of %s", 3, "five");

        assertTrue(inLogcat("GameTag", Log.DEBUG, "debug-line"));
        assertTrue(inLogcat("GameTag", Log.ERROR, "level 3 of five"));
        File csv = new File(activity.getFilesDir(), "logs/logs_0.csv");
        List<String> debug = csvLinesWith(csv, "debug-line");
        assertEquals(1, debug.size());
        // Level 3 is Log.DEBUG; tag and message are quoted by the appender, and a single match
        // means the line was written once.
        assertTrue(debug.get(0).endsWith(",3,\"GameTag\",\"debug-line\""));
        assertEquals(1, csvLinesWith(csv, "level 3 of five").size());
    }

    @Test
    public void messageRules() {
        LogDispatcher dispatcher = new LogDispatcher();
        List<String> printed = new ArrayList<>();
        dispatcher.addSink(new LogSink() {
            public boolean isLoggable(int level, String tag) { return true; }
            public void print(int level, String tag, String msg) { printed.add(msg); }
        });
        dispatcher.log("T", new IllegalStateException("broken"), "failed %s", "load");
        // A throwable is appended after " : " as its stack trace text, which begins with the
        // exception class and message.
        assertTrue(printed.get(0).startsWith("failed load : java.lang.IllegalStateException: broken"));
        dispatcher.debug("T", "");
        assertEquals("Empty/NULL log message", printed.get(1));
        dispatcher.debug("T", new int[]{1, 2});
        // An int array prints as its contents, not as an object reference.
        assertEquals("[1, 2]", printed.get(2));

        Logger.addSink(new LogSinkAdapter());
        Logger.enabled = false;
        Logger.debug("Dropped", "not shown");
        Logger.log("Dropped", "not shown");
        assertTrue(ShadowLog.getLogsForTag("Dropped").isEmpty());
    }

    @Test
    public void fileWriterRollsAtSizeLimit() throws Exception {
        File dir = folder.getRoot();
        // handleMessage is called directly, so each write happens synchronously on the test
        // thread; the limit here is 10 bytes.
        HandlerLogPrinter.FileLogWriter writer = new HandlerLogPrinter.FileLogWriter(Looper.getMainLooper(), dir.getPath(), 10);
        Files.writeString(new File(dir, "logs_0.csv").toPath(), "0123456789");
        // logs_0.csv already holds 10 bytes, at the limit, so "abc" starts logs_1.csv; "def"
        // brings it to 6 bytes, still under 10, so no logs_2.csv appears.
        writer.handleMessage(Message.obtain(writer, Log.DEBUG, "abc"));
        writer.handleMessage(Message.obtain(writer, Log.DEBUG, "def"));
        assertEquals("0123456789", Files.readString(new File(dir, "logs_0.csv").toPath()));
        assertEquals("abcdef", Files.readString(new File(dir, "logs_1.csv").toPath()));
        assertFalse(new File(dir, "logs_2.csv").exists());
    }
}
