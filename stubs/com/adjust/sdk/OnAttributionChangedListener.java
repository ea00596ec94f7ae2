/* Stand-in for the Adjust attribution SDK, which no registry here serves: nothing is sent. */
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
