/*
 * Stand-in for a Bouncy Castle post-quantum key's parameters that only app.imagetopdf.ui.MultiTypeWrapper
 * (its public-key branch) names: how many key arrays a public key holds and how long each is.
 */
package app.crypto;

public class KeyParams {
    public final int keyCount;
    public final int keyLength;

    public KeyParams(int keyCount, int keyLength) {
        this.keyCount = keyCount;
        this.keyLength = keyLength;
    }
}
