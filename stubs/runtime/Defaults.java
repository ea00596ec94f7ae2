/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. The shared default settings object.
 */
package runtime;

public final class Defaults {
    public static final Defaults shared = new Defaults();
}
