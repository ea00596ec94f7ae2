/*
 * A second concrete values holder with the same behaviour, forwarding its values, property and
 * extras unchanged.
 */
package app.animation;

import property.AnimatedProperty;

public final class KeyframeValuesHolder extends PropertyValuesHolder {
    public KeyframeValuesHolder(float[] values, AnimatedProperty property, Object[] extras) {
        super(values, property, extras);
    }
}
