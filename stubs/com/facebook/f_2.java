/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The callback of a token refresh and the values it gathered.
 */
package com.facebook;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import tokenrefresh.ScaleDetector;

public class f_2 implements x_2 {
    public ScaleDetector a;
    public b_2 b;
    public AtomicBoolean c;
    public Set d;
    public Set e;
    public Set f;
    public g_2 g;
}
