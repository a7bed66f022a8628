/*
 * Turns a millisecond count into a signed compact string such as +1d0h0m5s0ms, written into one
 * shared 24-char static buffer. printDuration holds LOCK while formatting and while copying that
 * buffer out to the writer.
 */
package app.util;

import java.io.PrintWriter;

public abstract class DurationFormatter {
    public static final Object LOCK = new Object();
    public static char[] buffer = new char[24];

    public static void printDuration(long duration, PrintWriter writer) {
        synchronized(LOCK) {
            int size = formatDuration(duration);
            writer.print(new String(buffer, 0, size));
        }
    }

    public static int formatDuration(long duration) {
        if (buffer.length < 0) {
            buffer = new char[0];
        }

        // Zero is written as the single character 0, with no sign or unit; any other value starts
        // with a + or - sign.
        if (duration == 0L) {
            buffer[0] = '0';
            return 1;
        } else {
            int sign;
            if (duration > 0L) {
                sign = 43;
            } else {
                sign = 45;
                duration = -duration;
            }

            // Example, 86405000 ms: millis is 0 and seconds is 86405, which splits into 1 day and
            // 5 seconds.
            int millis = (int)(duration % 1000L);
            int seconds = (int)Math.floor((double)(duration / 1000L));
            int days = 0;
            int hours = 0;
            int minutes = 0;
            if (seconds > 86400) {
                days = seconds / 86400;
                seconds -= 86400 * days;
            }

            if (seconds > 3600) {
                hours = seconds / 3600;
                seconds -= hours * 3600;
            }

            if (seconds > 60) {
                minutes = seconds / 60;
                seconds -= minutes * 60;
            }

            int pos = 0;
            buffer[0] = (char)sign;

            // Once a unit has been written pos is past 1, so every smaller unit is written even
            // when zero, while leading zero units are skipped. Millis always appear, and the
            // trailing s turns their m into ms.
            pos = appendComponent(buffer, days, 'd', pos + 1, false, 0);
            pos = appendComponent(buffer, hours, 'h', pos, pos != 1, 0);
            pos = appendComponent(buffer, minutes, 'm', pos, pos != 1, 0);
            pos = appendComponent(buffer, seconds, 's', pos, pos != 1, 0);
            pos = appendComponent(buffer, millis, 'm', pos, true, 0);

            buffer[pos] = 's';
            return pos + 1;
        }
    }

    /**
     * Writes value at pos as up to three decimal digits followed by suffix, and returns the
     * position after them. Nothing is written when value is 0 and zeroPad is false; with zeroPad
     * set, width 3 or 2 forces a leading hundreds or tens digit.
     */
    public static int appendComponent(char[] buffer, int value, char suffix, int pos, boolean zeroPad, int width) {
        if (zeroPad || value > 0) {
            int start = pos;
            if (zeroPad && width >= 3 || value > 99) {
                int hundreds = value / 100;
                buffer[pos] = (char)(hundreds + 48);
                ++pos;
                value -= hundreds * 100;
            }

            // a tens digit is always written once a hundreds digit was
            if (zeroPad && width >= 2 || value > 9 || start != pos) {
                int tens = value / 10;
                buffer[pos] = (char)(tens + 48);
                ++pos;
                value -= tens * 10;
            }

            buffer[pos] = (char)(value + 48);
            ++pos;
            buffer[pos] = suffix;
            ++pos;
        }
        return pos;
    }
}
