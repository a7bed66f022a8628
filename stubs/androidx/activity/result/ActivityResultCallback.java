// Stand-in for androidx.activity's ActivityResultCallback: told the result of an activity.
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
