package app.documents;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Data class representing a document with its associated pages.
 * Used for queries that need to fetch a document along with all its pages.
 */
public final class DocumentWithPages {
    /** The document record */
    public final Document document;

    /** List of pages belonging to this document */
    public final List<Page> pages;

    /**
     * Creates a new DocumentWithPages instance.
     *
     * @param document The document record
     * @param pages List of associated pages
     */
    public DocumentWithPages(Document document, ArrayList<Page> pages) {
        // pages is stored as given, not copied. Later changes to the caller's list show up here
        // and alter equals and hashCode.
        this.document = document;
        this.pages = pages;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DocumentWithPages)) return false;
        DocumentWithPages that = (DocumentWithPages) o;
        return Intrinsics.areEqual(document, that.document) &&
               Intrinsics.areEqual(pages, that.pages);
    }

    @Override
    public int hashCode() {
        // hashCode assumes document and pages are non-null; a null in either throws
        // NullPointerException.
        int result = document.hashCode();
        result = 31 * result + pages.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DocumentWithPages(document=" + document +
               ", pages=" + pages + ")";
    }
}
