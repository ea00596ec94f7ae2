/*
 * Stand-in for a library internal that only a branch of app.render.MixedHolder names (a library's
 * code that the decompiler folded into that hub); nothing in the app creates one. Holds the view whose text selection is highlighted: its annotations, its highlight areas and the layer that draws them.
 */
package app.selection;

import android.graphics.RectF;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SelectionHighlighterHolder {
    public final HighlightView view;

    public SelectionHighlighterHolder(HighlightView view) {
        this.view = view;
    }

    /** The annotations of a highlighted text, by id. */
    public static class Annotations {
        public final SparseArray<Object> byId = new SparseArray<>();
        public int selected = -1;

        public Object create(int id, String name) {
            return name;
        }

        public void add(Object annotation, int id) {
            byId.put(id, annotation);
        }

        public void select(int id) {
            selected = id;
        }
    }

    /** Draws the highlight areas over the view. */
    public static class HighlightLayer {
        public final View host;

        public HighlightLayer(View host) {
            this.host = host;
        }

        public void redraw() {
            host.invalidate();
        }
    }

    public static class HighlightView extends View {
        public final Annotations annotations = new Annotations();
        public final HighlightLayer highlightLayer = new HighlightLayer(this);
        public final List<RectF> areas = new ArrayList<>();

        public HighlightView(android.content.Context context) {
            super(context);
        }

        public void highlightArea(int id, RectF rect) {
            areas.add(new RectF(rect));
        }
    }
}
