/*
 * Stand-in for a library internal that only a branch of app.imagetopdf.ui.MultiPurposeTask names;
 * nothing in the app creates one. The mediation adapter's listener of a failed start.
 */
package ads;

import com.google.android.gms.ads.AdError;

public interface InitErrorListener {
    void onInitError(AdError adError);
}
