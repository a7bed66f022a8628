/*
 * Holds a binder and a bundle in final fields with value equality. equals compares both fields
 * through Objects.equals, and hashCode XORs the two hashes, taking a null field as 0.
 */
package app.util;

import android.os.Bundle;
import android.os.IBinder;

import java.util.Objects;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(IBinder first, Bundle second) {
        super();
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        } else {
            Pair other = (Pair) o;
            return Objects.equals(other.first, this.first) && Objects.equals(other.second, this.second);
        }
    }

    /**
     * Equal pairs have equal fields and therefore equal hashes, which keeps this consistent with
     * equals.
     */
    public final int hashCode() {
        int hash = (this.first == null ? 0 : this.first.hashCode());
        return (this.second == null ? 0 : this.second.hashCode()) ^ hash;
    }

    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
