/* Stand-in for the AppLovin MAX SDK, which no registry here serves: no ad is ever served. */
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    String getCountryCode();
}
