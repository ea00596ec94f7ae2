/*
 * Keyframe source tagged with an int type, which selects the keyframe collection and the value
 * source built from the same stored values. The two mappings differ: type 1 yields indexed
 * keyframes but a color value source. The ArrayList constructor fixes type 1, hands the list to
 * the base class, then rewrites it in place so that each shape keyframe's start and end share one
 * set of positions.
 */
package animatable;

import animation.Keyframe;
import app.base.BaseKeyframeSource;
import app.content.ShapeData;
import app.keyframes.ColorKeyframes;
import app.keyframes.FloatKeyframes;
import app.keyframes.IndexedKeyframes;
import app.keyframes.Keyframes;
import app.keyframes.ShapeKeyframes;
import app.keyframes.TextKeyframes;
import app.valuesource.ColorValueSource;
import app.valuesource.FloatValueSource;
import app.valuesource.ShapeValueSource;
import app.valuesource.ValueSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TypedKeyframeSource extends BaseKeyframeSource {

    public final int type;

    /**
     * Only 8 reaches the base constructor and no values are given; the type is kept in this
     * class's own field.
     */
    public TypedKeyframeSource(int type) {
        super(8);
        this.type = type;
    }

    @Override
    public Keyframes createKeyframes() {
        // Types 1, 3 and 4 all give IndexedKeyframes, with modes 0, 1 and 2; 5 gives shapes; any
        // value outside 0–5 falls through to text keyframes.
        switch(this.type) {
            case 0:
                return new FloatKeyframes((List)this.values);
            case 1:
                return new IndexedKeyframes((List)this.values, 0);
            case 2:
                return new ColorKeyframes((List)this.values);
            case 3:
                return new IndexedKeyframes((List)this.values, 1);
            case 4:
                return new IndexedKeyframes((List)this.values, 2);
            case 5:
                return new ShapeKeyframes((List)this.values);
        }
        return new TextKeyframes((List)this.values);
    }

    public ValueSource createValueSource() {
        // Only types 0 and 1 are told apart; every other type, including 5 and the text fallback,
        // gets a ShapeValueSource.
        switch(this.type) {
            case 0:
                return new FloatValueSource(this);
            case 1:
                return new ColorValueSource(this);
            default:
                return new ShapeValueSource(this);
        }
    }

    /**
     * Forces type 1 whatever the list holds, and mutates the caller's list: each entry is replaced
     * either by a new resampled Keyframe or by itself.
     */
    public TypedKeyframeSource(ArrayList list) {
        super(list, 7);
        this.type = 1;
        // Where start and end hold a different number of positions, both are resampled on the sorted, distinct union of them.
        for(int index = 0; index < list.size(); ++index) {
            Keyframe keyframe = (Keyframe)list.get(index);
            ShapeData start = (ShapeData)keyframe.startValue;
            ShapeData end = (ShapeData)keyframe.endValue;
            // A keyframe with a null side, or with equal lengths on both sides, is written back
            // unchanged.
            if(start != null && end != null && start.values.length != end.values.length) {
                int total = start.values.length + end.values.length;
                float[] positions = new float[total];
                System.arraycopy(start.values, 0, positions, 0, start.values.length);
                System.arraycopy(end.values, 0, positions, start.values.length, end.values.length);
                Arrays.sort(positions);
                // NaN is unequal to every float, so the first sorted position is always kept;
                // because the array is sorted, comparing with the last kept value drops all
                // duplicates. Example: [0, 0.5, 1] and [0, 1] sort to [0, 0, 0.5, 1, 1] and
                // compact to [0, 0.5, 1].
                float previous = Float.NaN;
                int count = 0;
                for(int j = 0; j < total; ++j) {
                    float value = positions[j];
                    if(value != previous) {
                        // Compacts the array in place; count never passes j, so entries not yet
                        // read are never overwritten.
                        positions[count] = value;
                        ++count;
                        previous = positions[j];
                    }
                }
                float[] merged = Arrays.copyOfRange(positions, 0, count);
                keyframe = new Keyframe(start.resample(merged), end.resample(merged));
            }
            list.set(index, keyframe);
        }
    }

    /**
     * Stores the given list and type as they are, with no resampling.
     */
    public TypedKeyframeSource(List list, int type) {
        super(list, 7);
        this.type = type;
    }
}
