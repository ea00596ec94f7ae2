/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only a branch of
 * app.dispatch.TaggedCallback names; nothing in the app creates it.
 */
package s5;

/** One model task: use case a, version d, rules file c. */
public class d_2 {
    public String a;
    public Object c;
    public int d;
}
