/*
 * Stand-in for a library internal that only a branch of app.failure.ActionDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package fonts;

import java.util.ArrayList;

/** Lists the folders where a platform keeps its fonts. */
public interface FontDirectoryProvider {
    ArrayList scan();
}
