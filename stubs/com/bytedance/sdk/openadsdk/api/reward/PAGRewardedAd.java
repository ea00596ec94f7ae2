/* Stand-in for the Pangle (PAG) ads SDK, which no registry here serves: no ad is ever served. */
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

public abstract class PAGRewardedAd {
    public abstract void setAdInteractionListener(PAGRewardedAdInteractionListener listener);

    public abstract void show(Activity activity);
}
