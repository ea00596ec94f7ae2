/*
 * Stand-in for a Play Core provider host (split-install graph) under the name
 * app.imagetopdf.ui.MultiTypeWrapper gives it; modules.ModuleHolder is one.
 */
package app.update.inject;

public interface ProvidesModuleHost {
}
