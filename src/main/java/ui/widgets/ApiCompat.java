/*
 * Static one-line wrappers around Android platform calls for icons, app-ops, permission requests
 * and drawable layout direction; the class is abstract and holds no state.
 */
package ui.widgets;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

public abstract class ApiCompat {
    public static Icon createIcon(int iconResId, String packageName) {
        return Icon.createWithResource(packageName, iconResId);
    }

    public static Object getAppOpsManager(Context context) {
        // Looks the service up by class and returns it as Object, so callers must cast it to
        // AppOpsManager.
        return context.getSystemService(AppOpsManager.class);
    }

    /**
     * Takes the request code first and passes it last to the activity call.
     */
    public static void requestAppPermissions(int requestCode, androidx.activity.ComponentActivity activity, String[] permissions) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void applyDrawableLayoutDirection(Drawable drawable, int layoutDirection) {
        drawable.setLayoutDirection(layoutDirection);
    }

    public static void setIconTintList(Icon icon, ColorStateList tintList) {
        icon.setTintList(tintList);
    }

    public static void setIconTintMode(Icon icon, PorterDuff.Mode tintMode) {
        icon.setTintMode(tintMode);
    }
}
