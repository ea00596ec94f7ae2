package app.pdf.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a library internal that only a dead branch of app.annotation.edit.AnnotationTask
 * names (code of a library that the decompiler folded into that class); nothing in the app creates
 * it. Only the members that branch touches.
 */
public class PdfArrayObject {
    public final List items = new ArrayList();

    public int getInt(int index, int defaultValue) {
        Object item = index < items.size() ? items.get(index) : null;
        return item instanceof Number ? ((Number) item).intValue() : defaultValue;
    }

    public float[] toFloatArray() {
        float[] values = new float[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = items.get(i) instanceof Number ? ((Number) items.get(i)).floatValue() : 0f;
        }
        return values;
    }
}
