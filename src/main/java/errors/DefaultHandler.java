/*
 * Exposes one shared, eagerly created instance of this ScrollController subclass, which adds no
 * members.
 */
package errors;

public final class DefaultHandler
        extends ScrollController {

    public static final DefaultHandler instance = new DefaultHandler();

}
