/*
 * Stand-in for a library internal that only a branch of app.dispatch3.MultiCallback names; nothing in the
 * app creates one. Told of a click.
 */
package app.ui;

public interface ClickCallback {
    void onClick();
}
