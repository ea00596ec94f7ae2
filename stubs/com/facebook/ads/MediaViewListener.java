/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: it never initializes, so no ad is served. */
package com.facebook.ads;

public interface MediaViewListener {
    default void onComplete(MediaView mediaView) {
    }

    default void onEnterFullscreen(MediaView mediaView) {
    }

    default void onExitFullscreen(MediaView mediaView) {
    }

    default void onFullscreenBackground(MediaView mediaView) {
    }

    default void onFullscreenForeground(MediaView mediaView) {
    }

    default void onPause(MediaView mediaView) {
    }

    default void onPlay(MediaView mediaView) {
    }

    default void onVolumeChange(MediaView mediaView, float volume) {
    }
}
