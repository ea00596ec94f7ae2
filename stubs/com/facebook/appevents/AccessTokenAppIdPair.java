/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only a branch of
 * app.failure.ActionDispatcher names; nothing in the app creates it.
 */
package com.facebook.appevents;

/** The key of buffered app events: the access token and the app id. */
public class AccessTokenAppIdPair {
    public String accessTokenString;
    public String applicationId;
}
