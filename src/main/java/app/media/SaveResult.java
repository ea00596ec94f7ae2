package app.media;

/**
 * The outcome of a MediaSaver run.
 */
public class SaveResult {
    public boolean success;
}
