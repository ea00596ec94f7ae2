/*
 * A step of the progress view's animation that app.imagetopdf.ui.FontMetricsCodec posts (it ends the
 * animation of its progress.ProgressView).
 */
package progress;

public interface ProgressAction extends Runnable {
}
