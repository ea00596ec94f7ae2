/* Stand-in for Google Play's in-app review library, which no registry here serves: no review flow is available. */
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
