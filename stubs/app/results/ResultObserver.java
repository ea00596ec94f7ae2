/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * An observer of a permission dialog's live result.
 */
package app.results;

import androidx.lifecycle.Observer;

public interface ResultObserver extends Observer<Object> {
}
