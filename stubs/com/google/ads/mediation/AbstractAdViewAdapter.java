/* Stand-in for the Google Mobile Ads SDK's AdMob mediation adapter, which no registry here serves: the adapter handed to a mediation listener; no ad is ever served. */
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
