/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. A value node of a to-string helper.
 */
package tostring;

public class Jdk7StringBuilder {
    public String name;
    public Object value;
    public Jdk7StringBuilder next;
}
