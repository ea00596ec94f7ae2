/* Stand-in for Firebase, which no registry here serves in a form that runs without Google services: it sends nothing. */
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {
    }

    /** Reads a library's version from a component (here a Context). */
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
