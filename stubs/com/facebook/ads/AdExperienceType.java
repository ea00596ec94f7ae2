/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: it never initializes, so no ad is served. */
package com.facebook.ads;

public enum AdExperienceType {
    AD_EXPERIENCE_TYPE_REWARDED, AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL, AD_EXPERIENCE_TYPE_INTERSTITIAL
}
