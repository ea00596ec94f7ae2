/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it, for the SDK's own event lambdas; with no ad SDK here nothing creates one.
 * The analytics collector.
 */
package com.applovin.exoplayer2.a;

public class a_2 {
    /** Reports one event to the listener; there is none without the SDK. */
    public static void g(b_2.a_2 eventTime, com.applovin.exoplayer2.ak value, b_2 listener) {
    }

    /** Reports one event to the listener; there is none without the SDK. */
    public static void L(b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 value, b_2 listener) {
    }

    /** Reports one event to the listener; there is none without the SDK. */
    public static void W(b_2.a_2 eventTime, com.applovin.exoplayer2.am value, b_2 listener) {
    }

    /** Reports one event to the listener; there is none without the SDK. */
    public static void V(b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 value, b_2 listener) {
    }

    /** Reports one event to the listener; there is none without the SDK. */
    public static void S(b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 value, b_2 listener) {
    }

    /** Reports one event to the listener; there is none without the SDK. */
    public static void B(b_2.a_2 eventTime, com.applovin.exoplayer2.ac_2 value, b_2 listener) {
    }

    /** Reports one event to the listener; there is none without the SDK. */
    public static void u(b_2.a_2 eventTime, com.applovin.exoplayer2.an.a_2 value, b_2 listener) {
    }

    /** Reports the player events of one iteration; there is no listener without the SDK. */
    public static void q(a_2 collector, com.applovin.exoplayer2.an player, b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
    }

    /** Releases the collector: it holds nothing without the SDK. */
    public static void x(a_2 collector) {
    }
}
