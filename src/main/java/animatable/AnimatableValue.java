/*
 * Contract for an animated property: build keyframes, expose raw keyframes and report staticness.
 */
package animatable;

import app.keyframes.Keyframes;

import java.util.List;

public interface AnimatableValue {
    Keyframes createKeyframes();

    List getKeyframes();

    boolean isStatic();
}
