/*
 * Stand-in for a library internal that only a branch of app.failure.ActionDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package fonts;

import java.io.File;
import java.util.ArrayList;

/** Font folders of a platform: 0 Android, 1 macOS, 2 OS/400, 3 other Unix. */
public class FontDirectoryScanner implements FontDirectoryProvider {
    public final int kind;

    public FontDirectoryScanner(int kind) {
        this.kind = kind;
    }

    @Override
    public ArrayList scan() {
        ArrayList dirs = new ArrayList();
        switch (kind) {
            case 0:
                dirs.add(new File("/system/fonts"));
                break;
            case 1:
                dirs.add(new File("/Library/Fonts"));
                dirs.add(new File("/System/Library/Fonts"));
                dirs.add(new File(System.getProperty("user.home"), "Library/Fonts"));
                break;
            case 2:
                dirs.add(new File("/QIBM/ProdData/OS400/Fonts"));
                break;
            default:
                dirs.add(new File("/usr/share/fonts"));
                dirs.add(new File("/usr/local/share/fonts"));
                dirs.add(new File(System.getProperty("user.home"), ".fonts"));
                break;
        }
        return dirs;
    }
}
