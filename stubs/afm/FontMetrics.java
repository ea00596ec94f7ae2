/*
 * Stand-in for fontbox's AFM FontMetrics (its fields are private there) as the AFM parser in
 * app.imagetopdf.ui.FontMetricsCodec fills it.
 */
package afm;

import app.callbacks.BoundingBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FontMetrics {
    public String fontName;
    public String familyName;
    public BoundingBox fontBBox;
    public String encodingScheme;
    public String characterSet;
    public float capHeight;
    public float xHeight;
    public float ascender;
    public float descender;
    public float italicAngle;
    public final List<String> comments = new ArrayList<>();
    public List<CharMetric> charMetrics = new ArrayList<>();
    public Map<String, CharMetric> charMetricsByName;
}
