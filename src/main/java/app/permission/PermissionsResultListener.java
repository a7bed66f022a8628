package app.permission;

/**
 * Receives the outcome of a permission request; results line up with permissions by index.
 */
public interface PermissionsResultListener {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
