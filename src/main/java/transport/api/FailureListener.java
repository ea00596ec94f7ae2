package transport.api;

/**
 * Callback that receives the exception when an operation fails.
 */
public interface FailureListener {
    void onError(Exception exc);
}
