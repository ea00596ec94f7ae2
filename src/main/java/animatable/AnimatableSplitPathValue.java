/*
 * Animatable value that combines two separate keyframe sources into one SplitDimensionKeyframes.
 * The casts to PointKeyframes hold because SingleKeyframeSource.createKeyframes returns
 * PointKeyframes. There is no single keyframe list, so getKeyframes always throws. The value
 * counts as static only when both sources are static.
 */
package animatable;

import app.keyframes.Keyframes;
import app.keyframes.PointKeyframes;
import app.keyframes.SplitDimensionKeyframes;

import java.util.List;

public final class AnimatableSplitPathValue implements AnimatableValue {
    public final SingleKeyframeSource first;
    public final SingleKeyframeSource second;

    public AnimatableSplitPathValue(SingleKeyframeSource first, SingleKeyframeSource second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Keyframes createKeyframes() {
        Keyframes firstKeyframes = this.first.createKeyframes();
        Keyframes secondKeyframes = this.second.createKeyframes();
        return new SplitDimensionKeyframes((PointKeyframes)firstKeyframes, (PointKeyframes)secondKeyframes);
    }

    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.first.isStatic() && this.second.isStatic();
    }
}
