package store;

/**
 * One document imported into the fill-and-sign screen, as DocumentStore lists it: the key it is
 * stored under, the title it was imported with and the path of the stored copy.
 */
public final class SavedDocument {
    public final String uuid;
    public final String title;
    public final String path;

    public SavedDocument(String uuid, String title, String path) {
        this.uuid = uuid;
        this.title = title;
        this.path = path;
    }
}
