/*
 * Keyframe source that casts its stored values to a List and wraps them in PointKeyframes; the
 * type int is passed through to the base class.
 */
package animatable;

import app.base.BaseKeyframeSource;
import app.keyframes.Keyframes;
import app.keyframes.PointKeyframes;

import java.util.List;

public final class SingleKeyframeSource extends BaseKeyframeSource {
    public SingleKeyframeSource(Object value, int type) {
        super(value, type);
    }

    @Override
    public final Keyframes createKeyframes() {
        return new PointKeyframes(((List)this.values));
    }
}
