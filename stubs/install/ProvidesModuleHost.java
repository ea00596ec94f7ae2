/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. A provider of a module's instance.
 */
package install;

public interface ProvidesModuleHost {
}
