// Stand-in for androidx.activity's ActivityResultCallback (obfuscated a): b(Object) is
// onActivityResult.
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
