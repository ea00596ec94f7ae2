/*
 * Stand-in for a Glide internal interface that app.network.MultiDispatcher implements (the decompiler folded
 * Glide's code into that hub); only the members that hub implements.
 */
package encoder;

/** Options of one encode. */
public class EncodeOptions {
}
