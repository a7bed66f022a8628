// Stand-in for androidx.fragment's activity-result callback: an ActivityResultCallback.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;

public abstract class FragmentActivityResultCallback implements ActivityResultCallback {
}
