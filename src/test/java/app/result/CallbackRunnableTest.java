/*
 * Checks the ways in which CallbackRunnable delivers a result: to a callback registered in a
 * ComponentActivityResultRegistry, as a canceled result for a failed intent sender, or as
 * permission results computed from the package manager. Each test builds the runnable, calls run
 * directly on the test thread, and then reads what came back through the delivered field or the
 * PermissionActivity fields.
 */
package app.result;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivityResultRegistry;
import androidx.activity.ComponentActivity;
import androidx.activity.result.CallbackAndContract;
import androidx.fragment.app.FragmentActivityResultCallback;

import app.contract.ImmediateResult;
import app.permission.PermissionsResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackRunnableTest {
    /**
     * Set by the registered callback; holds whatever the runnable dispatched.
     */
    private Object delivered;

    /**
     * Links the request code to "key" and "key" to a callback that stores the result, so a
     * dispatch for that code reaches delivered.
     */
    private ComponentActivityResultRegistry registryWithCallback(int requestCode) {
        ComponentActivityResultRegistry registry = new ComponentActivityResultRegistry();
        registry.rcToKey.put(requestCode, "key");
        registry.keyToCallback.put("key", new CallbackAndContract(new FragmentActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                delivered = result;
            }
        }));
        return registry;
    }

    @Test
    public void immediateResultReachesTheCallback() {
        // An ImmediateResult value is handed to the callback as it is.
        new CallbackRunnable(registryWithCallback(3), 3, new ImmediateResult("done"), 1).run();
        assertEquals("done", delivered);
    }

    @Test
    public void intentSenderFailureIsDispatchedAsCanceledWithTheException() {
        IntentSender.SendIntentException failure = new IntentSender.SendIntentException("failed");
        // A SendIntentException passed as the result is turned into an ActivityResult.
        new CallbackRunnable(registryWithCallback(4), 4, failure, 2).run();
        Instrumentation.ActivityResult result = (Instrumentation.ActivityResult) delivered;
        // A result code of 0 is Activity.RESULT_CANCELED; the data intent has the intent-sender
        // request action and carries the very exception instance as an extra.
        assertEquals(0, result.getResultCode());
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", result.getResultData().getAction());
        assertSame(failure, result.getResultData().getSerializableExtra(
                "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));
    }

    /**
     * Records the arguments of the last permission callback so the test can inspect them.
     */
    public static class PermissionActivity extends ComponentActivity implements PermissionsResultListener {
        int requestCode;
        String[] permissions;
        int[] grantResults;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }
    }

    @Test
    public void permissionResultsComeFromThePackageManager() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        // The package info lists only CAMERA, flagged as granted, so any other permission asked
        // for should come back denied.
        info.requestedPermissions = new String[] {Manifest.permission.CAMERA};
        info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // CAMERA maps to granted and RECORD_AUDIO, which the package info does not list, maps to
        // denied; the array passed in is handed back as the same object.
        new CallbackRunnable(9, activity, permissions).run();
        assertEquals(9, activity.requestCode);
        assertSame(permissions, activity.permissions);
        assertArrayEquals(new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED},
                activity.grantResults);
    }
}
