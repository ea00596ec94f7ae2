/* Stand-in for the banner view of the com.ads.control ads library, which no registry here serves: it shows no ad. */
package com.ads.control.ads.bannerAds;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AperoBannerAdView extends FrameLayout {
    public AperoBannerAdView(Context context) {
        super(context);
    }

    public AperoBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the banner of the given unit into the activity: no ad is ever served, so nothing shows. */
    public static void a(Activity activity, String adUnitId) {
    }
}
