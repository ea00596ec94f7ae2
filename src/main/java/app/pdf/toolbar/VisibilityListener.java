/*
 * Show and hide calls, each given an int tag of flags.
 */
package app.pdf.toolbar;

public interface VisibilityListener {
    void show(int tag);

    void hide(int tag);
}
