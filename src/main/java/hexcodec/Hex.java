/*
 * Converts between hex text and bytes through the shared codec object. decode streams decoded
 * bytes into a ByteArrayOutputStream, while decodeString asks the codec for the whole string range
 * at once. encodePrefix encodes the first numLeadingZeros bytes of data itself, writing two table
 * characters per byte. Failures are rethrown as DecoderException or EncoderException with the
 * original message.
 */
package hexcodec;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.EncoderException;

import billing.BillingStateListener;

public abstract class Hex{ 
  
    public static final BillingStateListener codec = new BillingStateListener(24);

    public static byte[] decode(String hexString){
       ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try
        {
            codec.decode(byteArrayOutputStream, hexString);
        }
        catch (Exception e)
        {
            throw new DecoderException("exception decoding Hex string: " + e.getMessage(), e);
        }

        return byteArrayOutputStream.toByteArray();
    }

    public static byte[] decodeString(String hexString){
        byte[] bytes;
        try
        {
            bytes = codec.decodeRange(0, hexString.length(), hexString);
        }
        catch (Exception e)
        {
            throw new DecoderException("exception decoding Hex string: " + e.getMessage(), e);
        }

        return bytes;
    }
  
    public static byte[] encodePrefix(int numLeadingZeros, byte[] data){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        
        try {
            // A negative count, like zero, returns an empty array.
            if (numLeadingZeros >= 0) {
                byte[]  bArray = new byte[72];
                byte[] table = (byte[]) codec.encodingTable;
                
                int off = 0;
                while (numLeadingZeros > 0) {
                // Encodes in chunks of at most 36 bytes, which fill the 72-byte scratch array
                // exactly; off carries across chunks, so 40 bytes give a chunk of 36 and then one
                // of 4.
                int buf = 0, i = Math.min(36, numLeadingZeros) + off;
                for (; off < i; off++) {
                // A count larger than data.length throws an index exception here, which surfaces
                // as an EncoderException.
                byte b = data[off];
                // The high nibble, then the low nibble, index into encodingTable, giving two
                // output bytes per input byte.
                bArray[buf++] = table[(b & 255) >>> 4];
                bArray[buf++] = table[b & 15];
                }
                byteArrayOutputStream.write(bArray, 0, buf);
                numLeadingZeros -= 36;
                }
            }
        }
        catch (Exception e)
        {
            EncoderException exception = new EncoderException("exception encoding Hex string: " + e.getMessage());
            exception.c = e;
            throw exception;
        }

        return byteArrayOutputStream.toByteArray();
    }
}
