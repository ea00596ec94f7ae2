/*
 * Stand-in for a Material internal (not public) that only a branch of tasks.DispatchRunnable names;
 * nothing in the app creates one. A view that can be expanded.
 */
package textfield;

public interface Expandable {
    void setExpanded(boolean expanded);
}
