/*
 * Stand-in for fontbox's AFM CharMetric (its fields are private there) as the AFM parser in
 * app.imagetopdf.ui.FontMetricsCodec fills it: code, width, name and ligatures (pairs in
 * app.support.DependencyDao first/second).
 */
package afm;

import java.util.List;

public class CharMetric {
    public int code = -1;
    public float width;
    public String name;
    public List<Object> ligatures;
}
