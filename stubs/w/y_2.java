/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only a branch of
 * app.dispatch.TaggedCallback names; nothing in the app creates it.
 */
package w;

/** Appends two parts and gives the text. */
public final class y_2 {
    private y_2() {
    }

    public static String g(StringBuilder builder, Object middle, String suffix) {
        return builder.append(middle).append(suffix).toString();
    }
}
