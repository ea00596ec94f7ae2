package loader;

import android.content.res.Resources;

/** Stand-in for a Glide internal (DirectResourceLoader and its resource opener, package-private in the served library) that only app.fingerprint.PdfSharer names: opens a resource id as the data of its class, and closes it again. */
public interface ResourceProvider {
    Class getResourceClass();

    Object loadDrawable(Resources resources, int id, Resources.Theme theme);

    void release(Object data);
}
