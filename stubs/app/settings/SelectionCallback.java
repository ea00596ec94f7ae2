/*
 * Stand-in for a library internal that only a branch of app.dispatch3.MultiCallback names; nothing in the
 * app creates one. Told of the value picked in a list.
 */
package app.settings;

import java.io.Serializable;

public interface SelectionCallback {
    void onSelected(Serializable value);
}
