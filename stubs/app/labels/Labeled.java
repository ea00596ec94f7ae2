/*
 * Stand-in for a library internal that only a branch of app.render.MixedHolder names (a library's
 * code that the decompiler folded into that hub); nothing in the app creates one. Something with a name.
 */
package app.labels;

public interface Labeled {
    String getName();
}
