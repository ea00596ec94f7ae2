/*
 * Three document kinds, each with a fixed integer code (0, 1, 2) that matches its declaration
 * order.
 */
package model.document;

public enum DocumentKind {
    DOCUMENT(0),
    SIGNATURE(1),
    PHOTO(2);
    public final int code;

    DocumentKind(int code) {
        this.code = code;
    }
}
