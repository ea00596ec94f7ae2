/*
 * Record of an animation's float values, target property and extra arguments, held in final
 * fields; subclasses add only constructors that call this one.
 */
package app.animation;

import android.util.Property;

import property.AnimatedProperty;

public abstract class PropertyValuesHolder {
    public final float[] values;
    public final Property property;
    public final Object[] extras;

    public PropertyValuesHolder(final float[] values, final AnimatedProperty property, final Object[] extras) {
        this.values = values;
        this.property = property;
        this.extras = extras;
    }
}
