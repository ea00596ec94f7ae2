package androidx.work;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import j2.b_2;

/**
 * What a screen does around an ad: h0 when no ad could be had, j0 with a loaded ad, k0 to go on
 * once the ad is closed (or at once when none shows). Each has an empty default. As a request's error
 * listener (the font list), a failed request changes nothing.
 */
public class B_2 implements Response.ErrorListener {
    public void h0() {
    }

    public void j0(b_2 value) {
    }

    public void k0() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
