/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. A provider of one instance (dependency injection).
 */
package inject;

public interface ProvidesModule {
    Object provideInstance();
}
