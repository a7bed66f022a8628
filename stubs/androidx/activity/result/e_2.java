// Stand-in for androidx.activity's ActivityResultRegistry (obfuscated e): b maps request codes to
// keys, d maps keys to registered callbacks, and a(int, int, Intent) dispatches a result.
package androidx.activity.result;

import android.app.Instrumentation;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public abstract class e_2 {
    public final Map<Integer, String> b = new HashMap<>();
    public final Map<String, d_2> d = new HashMap<>();

    /**
     * Delivers the result code and data, as an ActivityResult, to the callback registered under
     * the request code's key. Returns false when the request code has no key.
     */
    public final boolean a(int requestCode, int resultCode, Intent data) {
        String key = this.b.get(requestCode);
        if (key == null) {
            return false;
        }
        d_2 entry = this.d.get(key);
        if (entry != null && entry.a != null) {
            entry.a.b(new Instrumentation.ActivityResult(resultCode, data));
        }
        return true;
    }
}
