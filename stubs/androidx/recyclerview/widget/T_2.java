/*
 * Material's ViewUtils.RelativePadding under the name app.imagetopdf.ui.FontMetricsCodec gives it:
 * b = start, c = top, d = end, e = bottom.
 */
package androidx.recyclerview.widget;

public class T_2 {
    public int b;
    public int c;
    public int d;
    public int e;

    public T_2(int start, int top, int end, int bottom) {
        this.b = start;
        this.c = top;
        this.d = end;
        this.e = bottom;
    }
}
