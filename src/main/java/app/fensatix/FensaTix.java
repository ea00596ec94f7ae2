/*
 * Records objects passed to shield in a global, weakly keyed set while the static enabled flag is
 * true, and isShielded reports whether an object is in that set. Because the set is backed by a
 * WeakHashMap, an entry drops out once nothing else references its object. Lookups use equals and
 * hashCode.
 */
package app.fensatix;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.I_2;
import com.facebook.appevents.g_2;
import com.facebook.appevents.i_2;
import com.facebook.p_2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class FensaTix {
    public static boolean enabled;

    public static final Set<Object> shieldedObjects = Collections.newSetFromMap(new WeakHashMap());

    public static final void shield(Object o, Throwable e) {
        Intrinsics.checkNotNullParameter(o, "o");
        // When enabled is false, nothing is recorded and e is ignored, so isShielded stays false
        // for objects shielded during that time.
        if (enabled) {
            shieldedObjects.add(o);
            p_2 instance = p_2.a;
            if (I_2.c()) {
                g_2.e(e);
                i_2.c(e, y5.a_2.FensaTix).b();
            }
        }
    }

    public static final boolean isShielded(Object o) {
        Intrinsics.checkNotNullParameter(o, "o");
        return shieldedObjects.contains(o);
    }
}
