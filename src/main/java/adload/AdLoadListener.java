package adload;

import com.google.android.gms.ads.AdError;

/** Told when an ad network could not load an ad. */
public interface AdLoadListener {
    void onLoadError(AdError error);
}
