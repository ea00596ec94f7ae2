/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. Opens one entry of a source by its name.
 */
package scan;

import java.io.EOFException;

public interface ImageListener {
    ScanCompanion loadScan(String name) throws EOFException;
}
