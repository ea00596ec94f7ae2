/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. An archive being read: its option flags and whether its volumes are named by extension.
 */
package archive;

public class SourceRequest {
    public final Options options = new Options();
    public final Info info = new Info();

    public static class Options {
        public int flags;
    }

    public static class Info {
        public boolean enabled;
    }
}
