/*
 * Checks that Pair equality needs both members to be equal, that its hash is the XOR of the
 * members' hashes, and that a pair of two nulls equals another such pair.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Binder;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PairTest {
    @Test
    public void equalityAndHashUseBothMembers() {
        Binder binder = new Binder();
        Bundle bundle = new Bundle();
        Pair pair = new Pair(binder, bundle);
        assertEquals(new Pair(binder, bundle), pair);
        assertEquals(binder.hashCode() ^ bundle.hashCode(), pair.hashCode());
        // A new empty Bundle is a different object from the first, so changing either member
        // breaks equality.
        assertNotEquals(new Pair(binder, new Bundle()), pair);
        assertNotEquals(new Pair(new Binder(), bundle), pair);
        assertEquals(new Pair(null, null), new Pair(null, null));
    }
}
