/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * Takes the error of a failed step.
 */
package app.function;

public interface ErrorConsumer {
    void accept(Throwable error);
}
