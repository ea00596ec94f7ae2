/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. Builds "Name{value, ...}" from a chain of value nodes (Guava's to-string helper).
 */
package app.pdf.touch;

import tostring.Jdk7StringBuilder;

public class StringHelper {
    public final String className;
    public final Jdk7StringBuilder head = new Jdk7StringBuilder();
    /** The last node of the chain. */
    public Object scroller = head;

    public StringHelper(String className, int flags) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (Jdk7StringBuilder node = head.next; node != null; node = node.next) {
            builder.append(separator);
            if (node.name != null) {
                builder.append(node.name).append('=');
            }
            builder.append(node.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
