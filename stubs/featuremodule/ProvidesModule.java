/*
 * Stand-in for a Play Core provider (split-install graph) that hands out the feature delegate, as
 * app.imagetopdf.ui.FontMetricsCodec names it.
 */
package featuremodule;

public interface ProvidesModule {
    Object getFeatureDelegate();
}
