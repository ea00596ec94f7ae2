package androidx.work;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import j2.b_2;

/**
 * What a screen does around an ad: onAdFailedToLoad when no ad could be had, onAdLoaded with a
 * loaded ad, onNextAction to go on once the ad is closed (or at once when none shows). Each has an
 * empty default. As a request's error listener (the font list), a failed request changes nothing.
 */
public class B_2 implements Response.ErrorListener {
    public void onAdFailedToLoad() {
    }

    public void onAdLoaded(b_2 value) {
    }

    public void onNextAction() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
