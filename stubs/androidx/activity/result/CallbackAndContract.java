// Stand-in for androidx.activity's registry entry CallbackAndContract: holds the callback.
package androidx.activity.result;

public final class CallbackAndContract {
    public final ActivityResultCallback callback;

    public CallbackAndContract(ActivityResultCallback a) {
        this.callback = a;
    }
}
