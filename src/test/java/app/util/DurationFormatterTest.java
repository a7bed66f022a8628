/*
 * Checks DurationFormatter.printDuration output; format captures what it writes through a
 * PrintWriter into a string.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class DurationFormatterTest {
    private static String format(long millis) {
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter(out);
        DurationFormatter.printDuration(millis, writer);
        writer.flush();
        return out.toString();
    }

    @Test
    public void millisecondsBecomeDaysHoursMinutesSecondsAndMillis() {
        // 90061001 ms is one day, one hour, one minute, one second and one millisecond. Units
        // below the largest nonzero one are printed even when they are zero, as 3605000 ms gives
        // +1h0m5s0ms, while zero gives just "0".
        assertEquals("+1d1h1m1s1ms", format(90061001L));
        assertEquals("+1h0m5s0ms", format(3605000L));
        assertEquals("-1s500ms", format(-1500L));
        assertEquals("0", format(0L));
    }
}
