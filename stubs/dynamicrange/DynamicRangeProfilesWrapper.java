/*
 * Stand-in for a library internal that only a branch of app.network.MultiDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

/** The dynamic ranges a camera supports (API 33 and up). */
public class DynamicRangeProfilesWrapper {
    public final DynamicRangeProfiles profiles;

    public DynamicRangeProfilesWrapper(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
