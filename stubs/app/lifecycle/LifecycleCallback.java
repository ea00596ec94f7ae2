/*
 * Stand-in for a library callback type that app.imagetopdf.ui.MultiTypeWrapper declares it implements
 * and whose methods no branch of it fills.
 */
package app.lifecycle;

public interface LifecycleCallback {
}
