/*
 * Adapts a MaterialRippleLayout value to android.util.Property so that it can be read and written
 * through the generic get and set; a single class serves both values, chosen by mode.
 */
package app.ripple;

import android.util.Property;

import com.balysv.materialripple.MaterialRippleLayout;

// Mode 0 animates the ripple radius, any other mode the ripple alpha
public final class RippleProperty extends Property<MaterialRippleLayout, Object> {
    public final int mode;

    public RippleProperty(Class cls, String str, int mode) {
        super(cls, str);
        this.mode = mode;
    }

    @Override // android.util.Property
    public Object get(MaterialRippleLayout materialRippleLayout) {
        switch (this.mode) {
            case 0:
                // The radius is read through the static a rather than through a getter.
                return MaterialRippleLayout.a(materialRippleLayout);
            default:
                return materialRippleLayout.getRippleAlpha();
        }
    }

    @Override // android.util.Property
    public void set(MaterialRippleLayout materialRippleLayout, Object value) {
        switch (this.mode) {
            case 0:
                // set casts without checking: mode 0 needs a Float and other modes an Integer, so
                // any other boxed type throws ClassCastException.
                materialRippleLayout.setRadius(((Float) value).floatValue());
                return;
            default:
                materialRippleLayout.setRippleAlpha((Integer) value);
                return;
        }
    }
}
