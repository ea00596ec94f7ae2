package androidx.work;

import j2.b_2;

/**
 * What a screen does around an ad: h0 when no ad could be had, j0 with a loaded ad, k0 to go on
 * once the ad is closed (or at once when none shows). Each has an empty default.
 */
public class B_2 {
    public void h0() {
    }

    public void j0(b_2 value) {
    }

    public void k0() {
    }
}
