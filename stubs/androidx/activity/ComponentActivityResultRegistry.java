// Stand-in for the ComponentActivity's own activity-result registry (obfuscated c): the registry
// of androidx.activity.result.e_2.
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;

public class ComponentActivityResultRegistry extends ActivityResultRegistry {
}
