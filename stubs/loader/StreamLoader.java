package loader;

import android.content.Context;

/** Stand-in for a Glide internal (DirectResourceLoader and its resource opener, package-private in the served library) that only app.fingerprint.PdfSharer names: the loader that opens resource ids through a provider, with the context's resources. */
public class StreamLoader implements DataLoader {
    public final Context context;
    public final ResourceProvider provider;

    public StreamLoader(Context context, ResourceProvider provider) {
        this.context = context;
        this.provider = provider;
    }
}
