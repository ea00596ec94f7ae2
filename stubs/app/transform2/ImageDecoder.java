package app.transform2;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface ImageDecoder {
    int readUnsignedShort() throws java.io.IOException;
    short readByte() throws java.io.IOException;
    int readFully(int count, byte[] buffer) throws java.io.IOException;
    long skip(long j) throws java.io.IOException;
}
