/*
 * Stand-in for the Play Core split-install delegate (not rebuilt) that the split-install graph of
 * app.imagetopdf.ui.FontMetricsCodec hands out.
 */
package splitfeature;

public class FeatureDelegate {
}
