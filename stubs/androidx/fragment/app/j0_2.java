// Stand-in for androidx.fragment's activity-result callback (obfuscated j0): an
// ActivityResultCallback whose b(Object) is onActivityResult.
package androidx.fragment.app;

import androidx.activity.result.a_2;

public abstract class j0_2 implements a_2 {
}
