/*
 * Stand-in for a Glide internal interface that app.network.MultiDispatcher implements (the decompiler folded
 * Glide's code into that hub); only the members that hub implements.
 */
package com.bumptech.glide.load.data;

/** Told of feature checks, filter taps and edge drags of the folded pieces. */
public interface g_2 {
    void onEdgeInteractive();

    void onFilterClick();

    void onAttribution(com.facebook.appevents.o_2 feature);
}
