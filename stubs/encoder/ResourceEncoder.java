/*
 * Stand-in for a Glide internal interface that app.network.MultiDispatcher implements (the decompiler folded
 * Glide's code into that hub); only the members that hub implements.
 */
package encoder;

import java.io.File;

/** Writes data to a file; tells whether it worked. */
public interface ResourceEncoder {
    boolean writeToFile(Object data, File file, EncodeOptions options);
}
