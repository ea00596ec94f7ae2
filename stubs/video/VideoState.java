/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only a branch of
 * app.failure.ActionDispatcher names; nothing in the app creates it.
 */
package video;

/** The state of an ad's video; listener is told when it ends. */
public class VideoState {
    public Listener listener;

    public interface Listener {
        void onVideoComplete();
    }
}
