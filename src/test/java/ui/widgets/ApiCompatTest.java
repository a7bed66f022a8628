/*
 * Calls each ApiCompat helper on a Robolectric context or activity and checks the result through
 * the platform object it wraps: an Icon's resource and tint, the AppOps service, a drawable's
 * layout direction, and the permission request recorded by the activity's shadow.
 */
package ui.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.view.View;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ApiCompatTest {
    /**
     * The application context from Robolectric serves the tests that need no activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void iconComesFromTheResourceAndTakesItsTint() {
        // The system star resource in the "android" package; loading it proves the id and package
        // point to a real drawable.
        Icon icon = ApiCompat.createIcon(android.R.drawable.star_on, "android");
        assertEquals(android.R.drawable.star_on, icon.getResId());
        assertEquals("android", icon.getResPackage());
        assertNotNull(icon.loadDrawable(context));

        ColorStateList tint = ColorStateList.valueOf(Color.RED);
        ApiCompat.setIconTintList(icon, tint);
        // PorterDuff MULTIPLY is expected to read back as BlendMode.MODULATE from the icon.
        ApiCompat.setIconTintMode(icon, PorterDuff.Mode.MULTIPLY);
        assertEquals(tint, icon.getTintList());
        assertEquals(BlendMode.MODULATE, icon.getTintBlendMode());
    }

    @Test
    public void appOpsServiceAndDrawableDirection() {
        assertTrue(ApiCompat.getAppOpsManager(context) instanceof AppOpsManager);

        Drawable drawable = new ColorDrawable(Color.BLUE);
        // The layout direction set through the helper must be the one the drawable then reports.
        ApiCompat.applyDrawableLayoutDirection(drawable, View.LAYOUT_DIRECTION_RTL);
        assertEquals(View.LAYOUT_DIRECTION_RTL, drawable.getLayoutDirection());
    }

    @Test
    public void permissionsAreRequestedThroughTheActivity() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        String[] permissions = {Manifest.permission.CAMERA};
        // The shadow records the last permission request, so its request code 5 and permission
        // array can be checked after the helper runs.
        ApiCompat.requestAppPermissions(5, activity, permissions);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(5, request.requestCode);
        assertArrayEquals(permissions, request.requestedPermissions);
    }
}
