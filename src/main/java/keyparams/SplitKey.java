/*
 * Splits one byte array into two parts at offset 32, beside the AlgorithmParams given to
 * BaseMessage.
 */
package keyparams;

import crypto.BaseMessage;
import util.ByteArrays;

public final class SplitKey
        extends BaseMessage {

    public final byte[] firstHalf;

    public final byte[] secondHalf;

    public SplitKey(AlgorithmParams base, byte[] keyA) {
        super(base);
        this.firstHalf = ByteArrays.copyRange(keyA, 0, 32);
        // Starts where firstHalf ends; a 64-byte input gives ranges 0 to 32 and 32 to 64.
        this.secondHalf = ByteArrays.copyRange(keyA, firstHalf.length, keyA.length);
    }
}
