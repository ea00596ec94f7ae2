/*
 * Stand-in for a library internal that only a branch of app.dispatch3.MultiCallback names; nothing in the
 * app creates one. Told of a file once it is ready.
 */
package app.files;

import java.io.File;

public interface FileCallback {
    void onFile(File file);
}
