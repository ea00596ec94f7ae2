/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. A task that hands a list of events on to the logger; with the
 * features off and no server there is nothing to send.
 */
package com.facebook.appevents;

public class l_2 implements Runnable {
    public final int kind;
    public final Object value;
    public final Object owner;

    public l_2(int kind, Object value, Object owner) {
        this.kind = kind;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
