/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: it never initializes, so no ad is served. */
package com.facebook.ads;

public interface MediaViewListener {
    default void onComplete(MediaView mediaView) {
    }
}
