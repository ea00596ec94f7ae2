/*
 * Stand-in for a Glide internal interface that app.network.MultiDispatcher implements (the decompiler folded
 * Glide's code into that hub); only the members that hub implements.
 */
package loader;

/** Rewinds data to its start and hands it out again. */
public interface DataRewinder {
    Object k();
}
