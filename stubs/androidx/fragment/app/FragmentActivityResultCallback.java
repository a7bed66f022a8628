// Stand-in for androidx.fragment's activity-result callback (obfuscated j0): an
// ActivityResultCallback whose b(Object) is onActivityResult.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;

public abstract class FragmentActivityResultCallback implements ActivityResultCallback {
}
