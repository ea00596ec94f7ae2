/*
 * Immutable bundle of a shape's animatable properties: a transform, an extra AnimatableValue, and
 * keyframe sources for path, color, stroke, position, rotation, opacity and width. It also carries
 * one mutable hidden flag. The no-argument constructor leaves every source null, so callers must
 * check each one before use. createContent returns null, so this model yields no drawable content
 * for a layer.
 */
package animatable;

import app.content.ContentModel;
import app.layer.BaseLayer;
import app.listeners.Content;
import app.lottie.AnimationPlayer;
import B2.FontData;
import app.transform.AnimatableTransform;

public final class AnimatableShapeData implements ContentModel {
    public final SingleKeyframeSource colorSource;
    public final SingleKeyframeSource opacitySource;
    public final TypedKeyframeSource pathSource;
    public final SingleKeyframeSource positionSource;
    public final SingleKeyframeSource rotationSource;
    public final TypedKeyframeSource strokeSource;
    public final AnimatableTransform transform;
    public final SingleKeyframeSource widthSource;

    public AnimatableShapeData() {
        // Passes null for all nine arguments, so transform, animatableValue and every keyframe
        // source start out null.
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableShapeData(AnimatableTransform transform, AnimatableValue animatableValue, TypedKeyframeSource pathSource, SingleKeyframeSource colorSource, TypedKeyframeSource strokeSource, SingleKeyframeSource positionSource, SingleKeyframeSource rotationSource, SingleKeyframeSource opacitySource, SingleKeyframeSource widthSource) {
        this.transform = transform;
        this.animatableValue = animatableValue;
        this.pathSource = pathSource;
        this.colorSource = colorSource;
        this.strokeSource = strokeSource;
        this.positionSource = positionSource;
        this.rotationSource = rotationSource;
        this.opacitySource = opacitySource;
        this.widthSource = widthSource;
    }

    @Override
    public final Content createContent(AnimationPlayer player, FontData fontData, BaseLayer layer) {
        return null;
    }

    /**
     * The only non-final field; it starts false and can be toggled after construction.
     */
    public boolean hidden;
    public final AnimatableValue animatableValue;
}
