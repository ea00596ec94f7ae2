/*
 * Exposes one shared, eagerly created instance of this FallbackHandler subclass, which adds no
 * members.
 */
package errors;

public final class EmptyFallback
        extends FallbackHandler {

    public static final EmptyFallback instance = new EmptyFallback();
}
