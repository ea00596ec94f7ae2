package loader;

/** Stand-in for a Glide internal (DirectResourceLoader and its resource opener, package-private in the served library) that only app.fingerprint.PdfSharer names: a factory of resource loaders. */
public interface DataFetcherFactory {
    DataLoader buildLoader(LoaderContext context);
}
