/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. A class named in a layout attribute and created by reflection.
 */
package plugins;

public interface PluginProvider {
}
