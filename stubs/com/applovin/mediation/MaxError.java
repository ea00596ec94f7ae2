/* Stand-in for the AppLovin MAX SDK, which no registry here serves: no ad is ever served. */
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
