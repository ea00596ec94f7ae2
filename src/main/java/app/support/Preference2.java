/*
 * Immutable key and value pair with value equality. equals compares both fields with null-safe
 * checks, hashCode combines them, and toString labels them as a Preference.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

public final class Preference2 {
    public final String key;
    public final Long value;

    public Preference2(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preference2)) {
            return false;
        }
        Preference2 preference = (Preference2) obj;
        return Intrinsics.areEqual(this.key, preference.key) && Intrinsics.areEqual(this.value, preference.value);
    }

    public final int hashCode() {
        // For example, a null value adds 0, so the hash is key.hashCode() * 31.
        int hashCode = this.key.hashCode() * 31;
        Long boxed = this.value;
        return hashCode + (boxed == null ? 0 : boxed.hashCode());
    }

    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
