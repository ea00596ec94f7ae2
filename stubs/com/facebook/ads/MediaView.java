/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: it never initializes, so no ad is served. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private MediaViewListener listener;
    /** What the view was made with. */
    public final ConstructorParams mConstructorParams;
    /** The SDK's view implementation and the ad component it is attached as; none without the SDK. */
    public com.facebook.ads.internal.api.MediaViewApi mMediaViewApi;
    public Object mAdComponentViewApi;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new ConstructorParams(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mConstructorParams = new ConstructorParams(context);
    }

    public void attachAdComponentViewApi(Object api) {
        mAdComponentViewApi = api;
    }

    public static final class ConstructorParams {
        private final Context context;

        public ConstructorParams(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }
}
