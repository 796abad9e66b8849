/*
 * Calls AdvisedSample's methods and checks what LogAspect does around them. The body runs exactly
 * once, its return value or exception reaches the caller unchanged, and entry and exit lines
 * appear in the log. logLines reads those lines back from Robolectric's ShadowLog under the YQX
 * tag.
 */
package com.evrerel.ercs.tech.aop.aspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogAspectTest {

    private static List<String> logLines() {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YQX")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void advisedCallRunsItsBodyOnceAndReturnsItsValueWithEntryAndExitLogged() {
        AdvisedSample sample = new AdvisedSample();

        assertEquals(42, sample.twice(21));

        assertEquals(1, sample.bodyRuns);
        String all = String.join("\n", logLines());
        // The entry line names the class, the method and each parameter with its value; the exit
        // line adds the elapsed time in milliseconds and the returned value.
        assertTrue(all, all.contains("[LogAspect:] aop:AdvisedSample: twice(n=21)"));
        assertTrue(all, all.matches("(?s).*\\[LogAspect:] aop:AdvisedSample: twice \\[\\d+ms] = 42.*"));
    }

    @Test
    public void advisedCallPassesTheBodysExceptionOnUnwrapped() {
        AdvisedSample sample = new AdvisedSample();
        IOException thrown = new IOException("disk gone");
        try {
            sample.fail(thrown);
            fail("the body's exception was swallowed");
        } catch (IOException e) {
            // assertSame proves that the exact IOException instance arrived, not a wrapper around
            // it.
            assertSame(thrown, e);
        }
        assertEquals(1, sample.bodyRuns);
    }
}
