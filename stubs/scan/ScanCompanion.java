/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. One opened entry of a source.
 */
package scan;

public interface ScanCompanion {
}
