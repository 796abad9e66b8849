/*
 * Checks where MyLogger's entries go: to logcat under the YQX tag, captured by ShadowLog, when
 * debug is on, and always to debug/debug.log below the directory given to initLogger. File writes
 * happen on the logger's worker thread, so the file is read only after drain has run a marker task
 * behind them. debugBackOn restores debug mode after each test, so later tests see logcat output
 * again.
 */
package com.evrerel.ercs.tech.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MyLoggerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void debugBackOn() {
        MyLogger.initLogger(true, folder.getRoot().getAbsolutePath());
    }

    /** Waits until the logger's single file worker has written what was queued before. */
    private static void drain() throws InterruptedException {
        // The latch counts down only once the marker task runs, which a single worker does only
        // after every earlier task.
        final CountDownLatch done = new CountDownLatch(1);
        MyLogger.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        // Fails rather than hangs if the worker does not reach the marker within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private String debugLog() throws Exception {
        drain();
        File log = new File(folder.getRoot(), "debug" + File.separator + "debug.log");
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void entriesGoToLogcatAndToTheFileUnderTheLogDir() throws Exception {
        MyLogger.initLogger(true, folder.getRoot().getAbsolutePath());

        MyLogger.getLogger("Chat").d("message sent");
        MyLogger.getLogger("Chat").e("send failed", new IllegalStateException("offline"));

        ShadowLog.LogItem first = ShadowLog.getLogsForTag("YQX").get(0);
        // The logcat line carries the thread in braces, then the tag with a colon in brackets,
        // then the text.
        assertTrue(first.msg, first.msg.matches("\\{Thread:.+}\\[Chat:] message sent"));
        String file = debugLog();
        // The file line holds a yyyy-MM-dd HH:mm:ss time, the thread, the level and the tag padded
        // with spaces, then the text; (?s) lets .* run over the lines that follow.
        assertTrue(file, file.matches("(?s)\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\[.+]-\\[DEBUG]-\\[Chat\\s*] message sent\\R.*"));
        assertTrue(file, file.contains("] send failed"));
        // An entry logged with a Throwable also writes the exception's class and message.
        assertTrue(file, file.contains("java.lang.IllegalStateException: offline"));
    }

    @Test
    public void withDebugOffOnlyTheFileGetsEntries() throws Exception {
        MyLogger.initLogger(false, folder.getRoot().getAbsolutePath());

        MyLogger.getLogger().i("quiet");

        assertEquals(0, ShadowLog.getLogsForTag("YQX").size());
        // getLogger() without a name uses YQX as the tag, padded to a fixed width in the file.
        assertTrue(debugLog().contains("-[YQX                 ] quiet"));
    }
}
