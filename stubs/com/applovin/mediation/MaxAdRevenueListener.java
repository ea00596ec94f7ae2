/* Stand-in for the AppLovin MAX SDK, which no registry here serves: no ad is ever served. */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
