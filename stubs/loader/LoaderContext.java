package loader;

/** Stand-in for a Glide internal (DirectResourceLoader and its resource opener, package-private in the served library) that only app.fingerprint.PdfSharer names: the registry that a factory builds its loader from. */
public class LoaderContext {
}
