/*
 * Stand-in for a library internal that only a branch of app.render.MixedHolder names (a library's
 * code that the decompiler folded into that hub); nothing in the app creates one. A token of the Type 1 font lexer (fontbox keeps its own private): its kind (2 string, 3 name, 4 literal name, 5 real, 6 integer, 7/8 array start/end, 9/10 procedure start/end, 11/12 dictionary start/end, 13 binary data) and its text or bytes.
 */
package app.font;

public final class PdfToken {
    public static final int CHARSTRING = 13;

    public final int kind;
    public final String text;
    public final byte[] data;

    public PdfToken(int kind, String text) {
        this.kind = kind;
        this.text = text;
        this.data = null;
    }

    public PdfToken(char ch, int kind) {
        this(kind, String.valueOf(ch));
    }

    public PdfToken(byte[] data) {
        this.kind = CHARSTRING;
        this.text = null;
        this.data = data;
    }

    public int intValue() {
        return (int) Float.parseFloat(text);
    }

    @Override
    public String toString() {
        return kind == CHARSTRING ? "Token[kind=CHARSTRING, data=" + data.length + " bytes]" : "Token[kind=" + kind + ", text=" + text + "]";
    }
}
