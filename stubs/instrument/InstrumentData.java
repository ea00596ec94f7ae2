/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. One stored crash report; it is valid when its file holds text.
 */
package instrument;

import java.io.File;

public class InstrumentData {
    public final File file;
    /** The report file's name, by which it is deleted once sent. */
    public final String name;

    public InstrumentData(File file) {
        this.file = file;
        this.name = file == null ? null : file.getName();
    }

    /** Saves the report: without the SDK there is nowhere to save it. */
    public void b() {
    }

    public boolean isValid() {
        return file != null && file.isFile() && file.length() > 0;
    }

    @Override
    public String toString() {
        return file == null ? "" : file.getName();
    }
}
