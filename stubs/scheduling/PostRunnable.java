/*
 * Stand-in for an entry of a library's sorted table that app.imagetopdf.ui.FontMetricsCodec (kind 13,
 * a TreeMap) files under its key.
 */
package scheduling;

public class PostRunnable {
    public final Object key;

    public PostRunnable(Object key) {
        this.key = key;
    }
}
