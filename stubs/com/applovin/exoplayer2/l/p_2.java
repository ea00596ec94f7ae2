/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it, for the SDK's own event lambdas; with no ad SDK here nothing creates one.
 * A listener set: a_2 is one event sent to a listener, b_2 is told once an event went to all.
 */
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
