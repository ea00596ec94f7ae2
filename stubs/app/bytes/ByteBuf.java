package app.bytes;

/**
 * Stand-in for a library internal that only a branch of MultiPurposeHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class ByteBuf {
    public void writeByte(int p0) { }
    public void writeUtf8(int p0, int p1, String p2) { }
    public void writeUtf8(String p0) { }
    public void readByte() throws java.io.EOFException { }
    public long size;
    public app.bytes.ByteChunk readChunk(Object p0) { return null; }
}
