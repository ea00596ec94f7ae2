/*
 * Collects key/value pairs in four typed groups (boolean, float, int, String), each kept as two
 * parallel arrays plus a count of used slots. Every add method writes the pair at the index given
 * by the count and then increments it, so entries stay in insertion order and a repeated key is
 * stored again rather than replaced. The class has no constructor and the arrays have no
 * initializer, so a caller must allocate each key and value array before the first add of that
 * type.
 */
package app.annotation.edit;

import java.util.Arrays;

public final class ValueBuffer {
    /**
     * Keys and values of one group share an index, and the count is both the number of stored
     * pairs and the next free slot.
     */
    public int[] boolKeys;
    public boolean[] boolValues;
    public int boolCount;
    public int[] floatKeys;
    public float[] floatValues;
    public int floatCount;
    public int[] intKeys;
    public int[] intValues;
    public int intCount;
    public int[] stringKeys;
    public String[] stringValues;
    public int stringCount;

    /**
     * Unlike the other adders, this one takes the value first and the key second.
     */
    public final void addFloatValue(float f, int i) {
        int i2 = this.floatCount;
        int[] iArr = this.floatKeys;
        // When full, both arrays double together so pairs stay aligned: with length 4 and count 4,
        // the fifth add grows both to 8 and writes at index 4.
        if (i2 >= iArr.length) {
            this.floatKeys = Arrays.copyOf(iArr, iArr.length * 2);
            float[] fArr = this.floatValues;
            this.floatValues = Arrays.copyOf(fArr, fArr.length * 2);
        }
        int[] iArr2 = this.floatKeys;
        int i4 = this.floatCount;
        iArr2[i4] = i;
        float[] fArr2 = this.floatValues;
        this.floatCount = i4 + 1;
        fArr2[i4] = f;
    }

    public final void addIntValue(int i, int i2) {
        int i3 = this.intCount;
        int[] iArr = this.intKeys;
        if (i3 >= iArr.length) {
            this.intKeys = Arrays.copyOf(iArr, iArr.length * 2);
            int[] iArr2 = this.intValues;
            this.intValues = Arrays.copyOf(iArr2, iArr2.length * 2);
        }
        int[] iArr3 = this.intKeys;
        int i5 = this.intCount;
        iArr3[i5] = i;
        int[] iArr4 = this.intValues;
        this.intCount = i5 + 1;
        iArr4[i5] = i2;
    }

    public final void addStringValue(int i, String str) {
        int i2 = this.stringCount;
        int[] iArr = this.stringKeys;
        if (i2 >= iArr.length) {
            this.stringKeys = Arrays.copyOf(iArr, iArr.length * 2);
            String[] strArr = this.stringValues;
            this.stringValues = Arrays.copyOf(strArr, strArr.length * 2);
        }
        int[] iArr2 = this.stringKeys;
        int i4 = this.stringCount;
        iArr2[i4] = i;
        String[] strArr2 = this.stringValues;
        this.stringCount = i4 + 1;
        strArr2[i4] = str;
    }

    public final void addBoolValue(int i, boolean z) {
        int i2 = this.boolCount;
        int[] iArr = this.boolKeys;
        if (i2 >= iArr.length) {
            this.boolKeys = Arrays.copyOf(iArr, iArr.length * 2);
            boolean[] zArr = this.boolValues;
            this.boolValues = Arrays.copyOf(zArr, zArr.length * 2);
        }
        int[] iArr2 = this.boolKeys;
        int i4 = this.boolCount;
        iArr2[i4] = i;
        boolean[] zArr2 = this.boolValues;
        this.boolCount = i4 + 1;
        zArr2[i4] = z;
    }
}
