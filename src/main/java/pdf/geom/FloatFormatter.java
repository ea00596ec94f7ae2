/*
 * Writes a float as ASCII decimal digits into a caller-supplied byte buffer, with up to five
 * fractional digits, without building a String. formatFloat splits the absolute value into an
 * integer part and a rounded fractional part, counts the integer digits against a powers-of-ten
 * table, and calls writeDigits once for the integer part and once for the fraction with trailing
 * zeros trimmed. Both tables are filled by the static initializer before any call.
 */
package pdf.geom;

public abstract class FloatFormatter {
    public static final long[] powersOfTenLong;

    public static final int[] powersOfTenInt;

    // Writes input as decimal ASCII into outputBuffer; returns the end index, or -1 if it can't be formatted.
    public static int formatFloat(float input, int precision, byte[] outputBuffer) {
        long integerPart;
        // NaN, infinities, magnitudes outside the long range and precisions above 5 produce -1,
        // and nothing is written.
        if (!(Float.isNaN(input) || Float.isInfinite(input) || input > 9.223372E18f || input <= -9.223372E18f || precision > 5)) {
            int position;
            if (input < 0.0f) {
                outputBuffer[0] = '-';
                integerPart = -((long) input);
                position = 1;
            } else {
                integerPart = (long) input;
                position = 0;
            }

            // The fraction is taken from the absolute value in double arithmetic, so the sign is
            // handled only by the leading '-'.
            double fractionalError = (double) input >= 0.0D ? (double) input - (double) (long) input : -((double) input - (double) (long) input);
            // This rounds half up to precision digits; for example, 2.5f at precision 2 gives 0.5
            // * 100 + 0.5 = 50.5, which truncates to 50.
            long fractionalPart = (long) (fractionalError * (double) powersOfTenLong[precision] + 0.5D);
            // A fraction that rounds up to a whole unit carries into the integer part; for
            // example, 1.9999f at precision 2 gives 100, so the value becomes 2 with fraction 0,
            // and no decimal point is written.
            if (fractionalPart >= powersOfTenLong[precision]) {
                ++integerPart;
                fractionalPart -= powersOfTenLong[precision];
            }

            int lastIntDigit = 18;

            int writeStart;
            // lastIntDigit becomes the digit count minus one; for example, 345 is first below 10^3
            // at index 2, and 0 gives index 0, so it prints as "0".
            for (writeStart = 0; writeStart < 18; ++writeStart) {
                if (integerPart < powersOfTenLong[writeStart + 1]) {
                    lastIntDigit = writeStart;
                    break;
                }
            }

            writeStart = writeDigits(integerPart, lastIntDigit, false, outputBuffer, position);
            if (fractionalPart > 0L && precision > 0) {
                outputBuffer[writeStart] = '.';
                // Passing precision - 1 keeps the fraction's leading zeros and trimming drops the
                // trailing ones; for example, at precision 2, 0.05 gives 5, which is written as
                // "05", and 0.5 gives 50, which is written as "5".
                writeStart = writeDigits(fractionalPart, precision - 1, true, outputBuffer, writeStart + 1);
            }

            return writeStart;
        } else {
            return -1;
        }
    }

    /**
     * Writes digits most significant first, from the power at index digitCount down to 10^0, and
     * returns the index after the last digit. Values above the int range are handled digit by
     * digit with long arithmetic until the rest fits in an int. With trimming on, writing stops as
     * soon as the remainder reaches zero.
     */
    public static int writeDigits(long value, int digitCount, boolean trimTrailingZeros, byte[] outputBuffer, int startIndex) {
        int position = startIndex;

        long quotient;
        long remainder = value;
        for (; remainder > 2147483647L && (!trimTrailingZeros || remainder > 0L); ++position) {
            quotient = remainder / powersOfTenLong[digitCount];
            remainder -= quotient * powersOfTenLong[digitCount];
            outputBuffer[position] = (byte) ((int) (48L + quotient));
            --digitCount;
        }

        int intRemainder = (int) remainder;

        while (digitCount >= 0 && (!trimTrailingZeros || intRemainder > 0)) {
            quotient = (long) (intRemainder / powersOfTenInt[digitCount]);
            intRemainder = (int) ((long) intRemainder - quotient * (long) powersOfTenInt[digitCount]);
            outputBuffer[position] = (byte) ((int) (48L + quotient));
            --digitCount;
            ++position;
        }

        return position;
    }

    static {
        // Holds 10^0 through 10^18, the largest power of ten a long can hold.
        powersOfTenLong = new long[19];
        powersOfTenLong[0] = 1L;

        for (int i = 1; i < powersOfTenLong.length; ++i) {
            powersOfTenLong[i] = powersOfTenLong[i - 1] * 10L;
        }

        // Holds 10^0 through 10^9, the largest power of ten an int can hold.
        powersOfTenInt = new int[10];
        powersOfTenInt[0] = 1;

        for (int exp = 1; exp < powersOfTenInt.length; ++exp) {
            powersOfTenInt[exp] = powersOfTenInt[exp - 1] * 10;
        }
    }
}
