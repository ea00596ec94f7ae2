/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. An editor that a hub's branch wraps.
 */
package editor;

public interface EditorController {
}
