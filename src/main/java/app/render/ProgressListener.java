/*
 * Callback that receives the bytes written so far and the total byte count.
 */
package app.render;

public interface ProgressListener {
    void onProgress(long written, long total);
}
