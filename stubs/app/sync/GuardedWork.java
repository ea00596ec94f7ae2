/*
 * Stand-in for a library internal that only a branch of app.dispatch3.MultiCallback names; nothing in the
 * app creates one. Work run while a store is locked (event transport).
 */
package app.sync;

public interface GuardedWork {
    Object execute();
}
