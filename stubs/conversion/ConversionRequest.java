/*
 * Stand-in for a Glide internal interface that app.network.MultiDispatcher implements (the decompiler folded
 * Glide's code into that hub); only the members that hub implements.
 */
package conversion;

/** Turns a byte array into the data a loader hands on. */
public interface ConversionRequest {
    Object wrapBytes(byte[] bytes);

    Class getDataClass();
}
