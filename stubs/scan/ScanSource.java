/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. A source whose entries open by index.
 */
package scan;

public interface ScanSource {
    ScanCompanion open(int index);
}
