/*
 * Stand-in for a library internal that only a branch of app.dispatch3.MultiCallback names; nothing in the
 * app creates one. Where a file job's file comes from.
 */
package app.filejobs;

public class FileSource {
}
