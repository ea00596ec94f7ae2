/*
 * Holds four byte arrays, each passed through ByteArrays.copy, beside the AlgorithmParams given to
 * BaseMessage. The final fields fix the references, not the array contents.
 */
package keyparams;

import crypto.BaseMessage;
import util.ByteArrays;

public final class QuadKeyParams
        extends BaseMessage {

    public final byte[] keyA;

    public final byte[] keyB;

    public final byte[] keyC;

    public final byte[] keyD;

    public QuadKeyParams(AlgorithmParams original, byte[] keyA, byte[] keyB, byte[] keyC, byte[] keyD) {
        super(original);
        this.keyA = ByteArrays.copy(keyA);
        this.keyB = ByteArrays.copy(keyB);
        this.keyC = ByteArrays.copy(keyC);
        this.keyD = ByteArrays.copy(keyD);
    }
}
