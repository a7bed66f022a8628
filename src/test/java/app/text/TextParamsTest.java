/*
 * Checks TextParams' value behaviour: params built from the same paint settings are equal and hash
 * alike, a different text size makes them unequal, and toString prints the fields by name.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.text.Layout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextParamsTest {
    private static TextParams params(float textSize) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        return new TextParams(paint, TextDirectionHeuristics.LTR, Layout.BREAK_STRATEGY_HIGH_QUALITY,
                Layout.HYPHENATION_FREQUENCY_NORMAL);
    }

    @Test
    public void equalParamsMatchAndDifferentOnesDoNot() {
        TextParams a = params(12f);
        TextParams b = params(12f);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, params(14f));

        String text = a.toString();
        // BREAK_STRATEGY_HIGH_QUALITY and HYPHENATION_FREQUENCY_NORMAL both have the value 1 in
        // Android, so both fields print as 1.
        assertTrue(text, text.contains("textSize=12.0") && text.contains("breakStrategy=1")
                && text.contains("hyphenationFrequency=1"));
    }
}
