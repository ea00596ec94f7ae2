package loader;

import android.content.Context;

/** Stand-in for a Glide internal (DirectResourceLoader and its resource opener, package-private in the served library) that only app.fingerprint.PdfSharer names: the loader of raw resource ids of one kind. */
public class ByteLoader implements DataLoader {
    public final Context context;
    public final int kind;

    public ByteLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
