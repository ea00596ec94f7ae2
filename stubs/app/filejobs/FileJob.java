/*
 * Stand-in for a library internal that only a branch of app.dispatch3.MultiCallback names; nothing in the
 * app creates one. A job waiting for its source and file.
 */
package app.filejobs;

import java.io.File;

public class FileJob {
    public FileSource source;
    public File file;
    public Runnable onComplete;
}
