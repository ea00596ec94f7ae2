package ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad library's native ad loader (ad services are not rebuilt): no ad is ever
 * loaded, so the container stays empty.
 */
public class NativeAdLoader {
    public common.AdLoadState state;

    public static void load(Activity activity, ViewGroup container) {
    }
}
