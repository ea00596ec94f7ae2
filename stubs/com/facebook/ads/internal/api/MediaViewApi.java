/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: the implementation behind a MediaView. */
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi {
    void initialize(MediaView.ConstructorParams params, MediaView view);
}
