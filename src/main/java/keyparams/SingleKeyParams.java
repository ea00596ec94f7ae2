/*
 * Holds one byte array, passed through ByteArrays.copy, beside the KeyParams given to BaseMessage.
 */
package keyparams;

import crypto.BaseMessage;
import util.ByteArrays;

public final class SingleKeyParams
        extends BaseMessage {

    public final byte[] key;

    public SingleKeyParams(KeyParams keyParams, byte[] key) {
        super(keyParams);
        this.key = ByteArrays.copy(key);
    }

}
