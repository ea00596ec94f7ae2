/*
 * Rebuilds a UPC-A string from a UPC-E one: the number-system digit, then the six compressed
 * digits spread out with zeros by the rule their last digit selects, then the check digit if
 * given.
 */
package app.barcode;

public abstract class UpcEConverter extends com.google.zxing.oned.UPCEANReader {

    public static final int[] CHECK_CODES = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
    public static final int[][] PARITY_TABLE = {new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, new int[]{7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};

    // Expands a UPC-E code to its UPC-A form, keeping the check digit if present
    public static String expandUpcE(String upceString) {
        char[] upcSnippet = new char[6];
        // Needs at least seven characters; shorter input makes getChars throw.
        upceString.getChars(1, 7, upcSnippet, 0);
        StringBuilder expandedUpc = new StringBuilder(12);
        expandedUpc.append(upceString.charAt(0));
        char lastDigit = upcSnippet[5];
        switch (lastDigit) {
            case '0':
            case '1':
            case '2':
                // "01234505" gives snippet 123450, so 0, 12, 0, 0000, 345 and then check 5 make
                // 012000003455.
                expandedUpc.append(upcSnippet, 0, 2).append(lastDigit).append("0000").append(upcSnippet, 2, 3);
                break;
            case '3':
                expandedUpc.append(upcSnippet, 0, 3).append("00000").append(upcSnippet, 3, 2);
                break;
            case '4':
                expandedUpc.append(upcSnippet, 0, 4).append("00000").append(upcSnippet[4]);
                break;
            default:
                expandedUpc.append(upcSnippet, 0, 5).append("0000").append(lastDigit);
                break;
        }
        // The check digit is copied as given, not recomputed.
        if (upceString.length() >= 8) {
            expandedUpc.append(upceString.charAt(7));
        }
        return expandedUpc.toString();
    }
}
