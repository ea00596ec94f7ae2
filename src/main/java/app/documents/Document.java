package app.documents;

import colors.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import app.scan4.DocumentType;

/**
 * Data class representing a complete document record in the database.
 * This is a basic document record - its pages are retrieved separately.
 */
public final class Document {
    /** Document ID */
    public final int documentId;

    /** Display name of the document */
    public final String documentName;

    /** URI of the default document image */
    public final String defaultImageUri;

    /** Type of document content */
    public final DocumentType type;

    /**
     * Creates a new Document instance.
     *
     * @param documentId Unique identifier
     * @param documentName Display name
     * @param defaultImageUri URI of default image
     * @param type Document type
     */
    public Document(int documentId, String documentName,
                    String defaultImageUri, DocumentType type) {
        this.documentId = documentId;
        this.documentName = documentName;
        this.defaultImageUri = defaultImageUri;
        this.type = type;
    }

    /**
     * Compares all four fields. For type, == is enough because DocumentType is read and written
     * through its enum constant names.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Document)) return false;
        Document document = (Document) o;
        return documentId == document.documentId &&
               Intrinsics.areEqual(documentName, document.documentName) &&
               Intrinsics.areEqual(defaultImageUri, document.defaultImageUri) &&
               type == document.type;
    }

    @Override
    public int hashCode() {
        // Every field compared in equals contributes to the hash, which keeps equal documents
        // hashing alike. The id is multiplied by 31 first.
        int result = documentId * 31;
        result = ColorUtils.accumulateHash(documentName, result, 31);
        result = ColorUtils.accumulateHash(defaultImageUri, result, 31);
        // type must be non-null or hashCode throws NullPointerException, even though equals would
        // accept two null types.
        return type.hashCode() + result;
    }

    @Override
    public String toString() {
        // Null fields are printed as "null" by the string concatenation.
        return "Document(documentId=" + documentId + 
               ", documentName=" + documentName + 
               ", defaultImageUri=" + defaultImageUri + 
               ", type=" + type + ")";
    }
}
