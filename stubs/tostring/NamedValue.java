/*
 * Stand-in for Guava's to-string helper entry (a name, its value and the next entry), which the
 * library keeps private; only app.pdf.touch.ScrollController's to-string mode walks these.
 */
package tostring;

public final class NamedValue {
    public Object name;
    public Object value;
    public Object next;
}
