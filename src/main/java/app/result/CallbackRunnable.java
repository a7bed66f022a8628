/*
 * Defers one result delivery for an activity to a Runnable, where kind picks the path and target,
 * payload and requestCode are its inputs. Kind 1 hands an ImmediateResult's value to the callback
 * registered for requestCode. Kind 2 reports a failed intent-sender launch through the registry.
 * Any other kind, including the 3 set by the permission constructor, checks each requested
 * permission and passes the results to the activity.
 */
package app.result;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.FragmentActivityResultCallback;

import app.contract.ImmediateResult;
import app.permission.PermissionsResultListener;

public final class CallbackRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object payload;
  public final int requestCode;

  public CallbackRunnable(Object target,
                   int requestCode,
                   Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.requestCode = requestCode;
    this.payload = payload;
  }

  @Override
  public final void run() {
    final int[] results;
    switch (this.kind) {
      case 1: {
        // If the request code has no key, the key has no entry, or the entry has no callback, the
        // value is dropped without error. A callback that is not a FragmentActivityResultCallback
        // makes the cast throw.
        final ActivityResultRegistry registry = (androidx.activity.ComponentActivityResultRegistry) this.target;
        final Object value = ((ImmediateResult) this.payload).value;
        final String key = registry.rcToKey.get(this.requestCode);
        if (key != null) {
          final androidx.activity.result.CallbackAndContract entry = registry.keyToCallback.get(key);
          if (entry != null) {
            final androidx.activity.result.ActivityResultCallback callback = entry.callback;
            if (callback != null) {
              final FragmentActivityResultCallback fragmentCallback = (FragmentActivityResultCallback) callback;
              fragmentCallback.onActivityResult(value);
              return;
            }
          }
        }
        return;
      }
      case 2: {
        final androidx.activity.ComponentActivityResultRegistry registry = (androidx.activity.ComponentActivityResultRegistry) this.target;
        // Result code 0 is Activity.RESULT_CANCELED, and the SendIntentException travels with the
        // result as an intent extra.
        registry.dispatchResult(this.requestCode, 0, (new Intent()).setAction(
            "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra(
            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.payload));
        return;
      }
      default:
        // results lines up with payload by position, each value being the grant state checked now
        // for this package. The activity must implement PermissionsResultListener or the cast
        // throws.
        results = new int[((String[]) this.payload).length];
        final Activity activity = (Activity) this.target;
        final PackageManager packageManager = activity.getPackageManager();
        final String packageName = activity.getPackageName();
        int index = 0;
        for (int length = ((String[]) this.payload).length; index < length; ++index) {
          results[index] = packageManager.checkPermission(((String[]) this.payload)[index], packageName);
        }
        ((PermissionsResultListener) activity).onRequestPermissionsResult(this.requestCode, (String[]) this.payload, results);
    }
  }

  public CallbackRunnable(int requestCode, androidx.activity.ComponentActivity activity, String[] permissions) {
    this.kind = 3;
    this.payload = permissions;
    this.target = activity;
    this.requestCode = requestCode;
  }

}
