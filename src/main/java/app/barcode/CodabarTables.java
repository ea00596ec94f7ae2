package app.barcode;

/**
 * The Codabar alphabet and each character's seven-element pattern (bit set = wide element), read
 * by CodabarWriter.
 */
public final class CodabarTables {
    public static final char[] CHARACTERS = "0123456789-$:/.+ABCD".toCharArray();
    public static final int[] PATTERNS = {
            0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048,
            0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01A, 0x029, 0x00B, 0x00E};

    private CodabarTables() {
    }

    public static boolean contains(char[] array, char key) {
        if (array != null) {
            for (char c : array) {
                if (c == key) {
                    return true;
                }
            }
        }
        return false;
    }
}
