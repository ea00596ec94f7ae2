/*
 * Holds five byte arrays, each passed through ByteArrays.copy on the way in, on top of the
 * KeyParams given to BaseMessage.
 */
package keyparams;

import crypto.BaseMessage;
import util.ByteArrays;

public final class QuintKeyParams
        extends BaseMessage {

    public final byte[] keyA;

    public final byte[] keyB;

    public final byte[] keyC;

    public final byte[] keyD;

    public final byte[] keyE;

    public QuintKeyParams(KeyParams base, byte[] keyA, byte[] keyB, byte[] keyC, byte[] keyD, byte[] keyE) {
        super(base);
        this.keyA = ByteArrays.copy(keyA);
        this.keyB = ByteArrays.copy(keyB);
        this.keyC = ByteArrays.copy(keyC);
        this.keyD = ByteArrays.copy(keyD);
        this.keyE = ByteArrays.copy(keyE);
    }

    public byte[] getKeyA() {
        // Each getter returns ByteArrays.copy of its field; the fields are public as well, so
        // reading them directly skips that call.
        return ByteArrays.copy(keyA);
    }

    public byte[] getKeyB() {
        return ByteArrays.copy(keyB);
    }

    public byte[] getKeyE() {
        return ByteArrays.copy(keyE);
    }

    public byte[] getKeyC() {
        return ByteArrays.copy(keyC);
    }

    public byte[] getKeyD() {
        return ByteArrays.copy(keyD);
    }
}
