/*
 * Callback contract for layer updates, given two requests, a position and a list, and for value
 * changes keyed by a TaggedHolder.
 */
package app.glyph;

import app.support.TaggedHolder;

import java.util.ArrayList;

public interface AnimationListener {
    void onLayerUpdated(ConversionRequest layer, int position, ArrayList layers, ConversionRequest compositionWidth);

    void onValueChanged(TaggedHolder animationValue, Object value);
}
