/*
 * Stand-in for a library internal (event transport) that only app.protect.ui.SdkInitializer names. A step run on a store.
 */
package persistence;

public interface StoreFunction {
    Object apply(Object input);
}
