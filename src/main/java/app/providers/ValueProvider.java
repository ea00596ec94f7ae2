package app.providers;

/**
 * Supplies a value on demand; callers cast the returned Object.
 */
public interface ValueProvider {
    Object getValue();
}
