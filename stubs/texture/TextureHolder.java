/*
 * Stand-in for a library internal that only a branch of app.dispatch2.CallbackRunner names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package texture;

import android.view.View;

/** A texture view with the size of its buffer. */
public class TextureHolder {
    public int width;
    public int height;
    public View view;
}
