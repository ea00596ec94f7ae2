/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. The providers of an app-update component, filled in build order.
 */
package app.ui.listeners;

public class ComponentGraph {
    public ComponentGraph self;
    public Object module;
    public Object contextProvider;
    public Object linkedProvider;
    public Object factoryProvider;
    public Object taggedProvider;
    public Object watermarkProvider;
}
