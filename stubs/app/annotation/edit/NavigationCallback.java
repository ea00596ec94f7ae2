package app.annotation.edit;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * Stand-in for a library internal that only a dead branch of app.annotation.edit.AnnotationTask
 * names (constraintlayout's ConstraintSet, which the decompiler folded into that class); nothing in
 * the app creates it. Only the members that branch touches.
 */
public class NavigationCallback {
    public final HashMap constraints = new HashMap();

    public static TextEditor fillFromAttributeList(Context context, AttributeSet attrs, boolean override) {
        return new TextEditor();
    }
}
