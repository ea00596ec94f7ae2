/*
 * Runs the RC4 key schedule and keystream over the state box. position and index serve both as the
 * cipher's two counters and as a bit cursor into the same array for skipBits and peek16. With the
 * one-argument constructor, setKey must run before crypt.
 */
package app.io;

public class Rc4Cipher {
    public int index;
    public int position;
    public final byte[] state;

    public final void skipBits(int skipBits) {
        // Example: index 5 plus 6 bits gives 11, so position moves one byte and index becomes 3.
        int i = this.index + skipBits;
        this.position += i >> 3;
        this.index = i & 7;
    }

    public Rc4Cipher(int version) {
        if (version != 3) {
            this.state = new byte[256];
        } else {
            this.state = new byte[32768];
        }
    }

    public final void crypt(byte[] input, int offset, int length, byte[] output) {
        int end = length + offset;
        for (int i = offset; i < end; i++) {
            int next = this.position + 1 & 0xff;
            this.position = next;
            byte[] box = this.state;
            byte swap = box[next];
            int other = this.index + swap & 0xff;
            this.index = other;
            box[next] = box[other];
            box[other] = swap;
            byte in = input[i];
            // After the swap, box[next]+swap is the sum of the swapped pair mod 256, which picks
            // the keystream byte.
            output[i - offset] = (byte) (box[box[next] + swap & 0xff] ^ in);
        }
    }

    public final int peek16() {
        byte[] box = this.state;
        int pos = this.position;
        // Takes bytes pos to pos+2 big-endian and returns the 16 bits that start index bits into
        // byte pos. pos+2 must lie inside the array.
        return ((((box[pos + 2] & 0xff) + ((box[pos + 1] & 0xff) << 8)) + ((box[pos] & 0xff) << 16)) >>> (8 - this.index)) & 0xffff;
    }

    public final void setKey(int keyLength, byte[] key) {
        for (int i = 0; i < 256; i++) {
            this.state[i] = (byte) i;
        }
        this.position = 0;
        this.index = 0;
        int keyIndex = 0;
        int j = 0;
        for (int i = 0; i < 256; i++) {
            j = ((key[keyIndex] + this.state[i]) + j) & 0xff;
            byte[] box = this.state;
            byte swap = box[i];
            box[i] = box[j];
            box[j] = swap;
            // keyLength must be positive, and the key repeats cyclically. Only the first 256 state
            // bytes are used, even in the larger box.
            keyIndex = (keyIndex + 1) % keyLength;
        }
    }

    public Rc4Cipher(byte[] state, int position, int index) {
        this.state = state;
        this.position = position;
        this.index = index;
    }
}
