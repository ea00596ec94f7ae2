/*
 * Stand-in for a library internal that only a branch of app.dispatch.TaggedCallback names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package app.imaging;

/** The screen that asked for a picture. */
public class ResultHost {
    public PickerActivity activity;
}
