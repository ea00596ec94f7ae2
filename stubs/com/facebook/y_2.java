/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. A batch of requests and its callbacks.
 */
package com.facebook;

import java.util.ArrayList;
import java.util.Collection;

public class y_2 extends ArrayList<v_2> {
    public final ArrayList<x_2> f = new ArrayList<>();

    public y_2(Collection<v_2> requests) {
        super(requests);
    }
}
