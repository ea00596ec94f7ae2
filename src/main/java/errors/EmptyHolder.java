/*
 * Provides one eagerly created shared instance; the class declares nothing else.
 */
package errors;

public final class EmptyHolder {
    public static final EmptyHolder instance = new EmptyHolder();
}
