/*
 * Turns Codabar text into a row of booleans, true for a bar module and false for a space, for
 * ZXing's one-dimensional writer base to render. encode checks or adds the start and stop guards,
 * sizes the array exactly from the inner characters, then writes seven elements per character from
 * CodabarTables.PATTERNS with a one-module space between characters. CodabarTables.CHARACTERS and
 * PATTERNS must stay aligned by index.
 */
package app.barcode;

public final class CodabarWriter extends com.google.zxing.oned.OneDimensionalCodeWriter {

    public static final char[] START_STOP_GUARDS = {'A', 'B', 'C', 'D'};
    /**
     * Alternative guards usable at both ends; encode swaps each for A, B, C or D according to its
     * position in this list.
     */
    public static final char[] END_GUARDS = {'T', 'N', '*', 'E'};
    public static final char[] SEPARATORS = {'/', ':', '+', '.'};
    public static final char DEFAULT_GUARD = START_STOP_GUARDS[0];

    @Override
    public final boolean[] encode(String contents) {
        // Text this short cannot hold both guards, so it is wrapped: "5" becomes "A5A".
        if (contents.length() < 2) {
            contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
        } else {
            char startChar = Character.toUpperCase(contents.charAt(0));
            char endChar = Character.toUpperCase(contents.charAt(contents.length() - 1));
            boolean startsWithGuard = CodabarTables.contains(START_STOP_GUARDS, startChar);
            boolean endsWithGuard = CodabarTables.contains(START_STOP_GUARDS, endChar);
            boolean startsWithEnd = CodabarTables.contains(END_GUARDS, startChar);
            boolean endsWithEnd = CodabarTables.contains(END_GUARDS, endChar);
            // Both ends must come from the same list: "A12B" and "T12E" pass, "A12T" and "12A"
            // throw, and "123" becomes "A123A".
            if (startsWithGuard) {
                if (!endsWithGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + contents);
                }
            } else if (startsWithEnd) {
                if (!endsWithEnd) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + contents);
                }
            } else if (endsWithGuard || endsWithEnd) {
                throw new IllegalArgumentException("Invalid start/end guards: " + contents);
            } else {
                contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
            }
        }
        // Twenty covers the two guards, and each inner character adds 7 plus its set pattern bits.
        // These counts must match PATTERNS, or the exactly sized array overruns or keeps unused
        // trailing entries. Inner characters are not upper-cased, so letters there throw.
        int resultLength = 20;
        for (int index = 1; index < contents.length() - 1; index++) {
            if (Character.isDigit(contents.charAt(index)) || contents.charAt(index) == '-' || contents.charAt(index) == '$') {
                resultLength += 9;
            } else if (CodabarTables.contains(SEPARATORS, contents.charAt(index))) {
                resultLength += 10;
            } else {
                throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(index) + '\'');
            }
        }
        // One more entry per gap between characters: "A1B" gives 20 + 9 + 2 = 31.
        boolean[] result = new boolean[resultLength + (contents.length() - 1)];

        int position = 0;
        for (int index = 0; index < contents.length(); index++) {
            char currentChar = Character.toUpperCase(contents.charAt(index));
            if (index == 0 || index == contents.length() - 1) {
                switch (currentChar) {
                    case 'T':
                        currentChar = 'A';
                        break;
                    case 'N':
                        currentChar = 'B';
                        break;
                    case '*':
                        currentChar = 'C';
                        break;
                    case 'E':
                        currentChar = 'D';
                        break;
                }
            }
            int code = 0;
            for (int i = 0; i < CodabarTables.CHARACTERS.length; i++) {
                if (currentChar == CodabarTables.CHARACTERS[i]) {
                    code = CodabarTables.PATTERNS[i];
                    break;
                }
            }
            // Each set bit widens the current element to two modules; the colour flips after each element
            boolean color = true;
            int counter = 0;
            for (int i = 0; i < 7; ) {
                result[position] = color;
                position++;
                // Bits run from 6 down to 0; a set bit writes a second same-colour module before
                // counter forces the flip, so a pattern with two set bits fills 9 entries.
                if (((code >> (6 - i)) & 1) == 0 || counter == 1) {
                    color = !color;
                    i++;
                    counter = 0;
                } else {
                    counter++;
                }
            }
            // No gap after the last character, matching the length - 1 gaps counted in the array
            // size.
            if (index < contents.length() - 1) {
                result[position] = false;
                position++;
            }
        }
        return result;
    }
}
