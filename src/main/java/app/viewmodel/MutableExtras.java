/*
 * An Extras whose map starts as a copy of another Extras' entries; the int constructor starts from
 * EmptyExtras.INSTANCE.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends Extras {
    public MutableExtras(Extras extras) {
        Intrinsics.checkNotNullParameter(extras, "initialExtras");
        this.map.putAll(extras.map);
    }

    public MutableExtras(int i) {
        this(EmptyExtras.INSTANCE);
    }
}
