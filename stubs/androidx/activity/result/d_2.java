// Stand-in for androidx.activity's registry entry CallbackAndContract (obfuscated d): a holds the
// callback.
package androidx.activity.result;

public final class d_2 {
    public final a_2 a;

    public d_2(a_2 a) {
        this.a = a;
    }
}
