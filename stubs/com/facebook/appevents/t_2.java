/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only a branch of
 * app.failure.ActionDispatcher names; nothing in the app creates it.
 */
package com.facebook.appevents;

import java.util.HashMap;

/** Persisted app events by key (AccessTokenAppIdPair to a list of events). */
public class t_2 {
    public final HashMap c = new HashMap();
}
