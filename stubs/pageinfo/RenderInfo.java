/*
 * Stand-in for a library internal that only a branch of app.failure.ActionDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package pageinfo;

/** What a text render step drew. */
public class RenderInfo {
}
