package loader;

/** Stand-in for a Glide internal (DirectResourceLoader and its resource opener, package-private in the served library) that only app.fingerprint.PdfSharer names: a loader of a resource id's data. */
public interface DataLoader {
}
