// Stand-in for the ComponentActivity's own activity-result registry: an ActivityResultRegistry.
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;

public class ComponentActivityResultRegistry extends ActivityResultRegistry {
}
