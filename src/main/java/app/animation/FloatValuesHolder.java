/*
 * Float-array values holder that adds no behaviour of its own; its constructor passes every
 * argument straight to the parent.
 */
package app.animation;

import property.AnimatedProperty;

public final class FloatValuesHolder extends PropertyValuesHolder {
    public FloatValuesHolder(final float[] values, final AnimatedProperty property, final Object[] extras) {
        super(values, property, extras);
    }
}
