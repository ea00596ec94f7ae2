/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only a branch of
 * app.dispatch.TaggedCallback names; nothing in the app creates it.
 */
package s5;

/** A float tensor of the given shape. */
public class a_2 {
    public final int[] a;
    public final float[] c;

    public a_2(int[] shape) {
        this.a = shape;
        int count = 1;
        for (int size : shape) {
            count *= size;
        }
        this.c = new float[count];
    }
}
