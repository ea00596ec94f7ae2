package transport.api;

/**
 * Function-style interface mapping one object to another, with untyped input and output.
 */
public interface Transformer {
    Object apply(Object obj);
}
