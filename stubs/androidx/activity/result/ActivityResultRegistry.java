// Stand-in for androidx.activity's ActivityResultRegistry: rcToKey maps request codes to keys,
// keyToCallback maps keys to registered callbacks, and dispatchResult delivers a result.
package androidx.activity.result;

import android.app.Instrumentation;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    public final Map<Integer, String> rcToKey = new HashMap<>();
    public final Map<String, CallbackAndContract> keyToCallback = new HashMap<>();

    /**
     * Delivers the result code and data, as an ActivityResult, to the callback registered under
     * the request code's key. Returns false when the request code has no key.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = this.rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackAndContract entry = this.keyToCallback.get(key);
        if (entry != null && entry.callback != null) {
            entry.callback.onActivityResult(new Instrumentation.ActivityResult(resultCode, data));
        }
        return true;
    }
}
