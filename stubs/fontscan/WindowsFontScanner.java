/*
 * Stand-in for a library internal that only a branch of app.failure.ActionDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package fontscan;

import java.io.File;
import java.util.ArrayList;

import fonts.FontDirectoryProvider;

/** Font folders of Windows. */
public class WindowsFontScanner implements FontDirectoryProvider {
    public final int kind;

    public WindowsFontScanner(int kind) {
        this.kind = kind;
    }

    @Override
    public ArrayList scan() {
        ArrayList dirs = new ArrayList();
        String windir = System.getenv("WINDIR");
        dirs.add(new File(windir != null ? windir : "C:\\Windows", "Fonts"));
        return dirs;
    }
}
