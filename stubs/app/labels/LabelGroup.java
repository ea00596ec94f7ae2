/*
 * Stand-in for a library internal that only a branch of app.render.MixedHolder names (a library's
 * code that the decompiler folded into that hub); nothing in the app creates one. A group that labelled items belong to.
 */
package app.labels;

import java.util.ArrayList;
import java.util.List;

public class LabelGroup {
    public final List<Labeled> items = new ArrayList<>();
}
