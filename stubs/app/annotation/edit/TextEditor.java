package app.annotation.edit;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * Stand-in for a library internal that only a dead branch of app.annotation.edit.AnnotationTask
 * names (constraintlayout's ConstraintSet.Constraint, which the decompiler folded into that class);
 * nothing in the app creates it. Only the members that branch touches.
 */
public class TextEditor {
    public int viewId;
    public final Part propertySet = new Part();
    public final Part transform = new Part();
    public final Part motion = new Part();
    public final Layout layout = new Layout();
    public final HashMap customAttributes = new HashMap();

    public static class Part {
        public void fillFromAttributes(Context context, AttributeSet attrs) {
        }
    }

    public static class Layout extends Part {
        public boolean isGuideline;
        public int helperType;
    }
}
