/*
 * Presents one key/value pair of an ArrayMap as a Map.Entry by holding the map and the key's even
 * index into its flat array. getKey, getValue and setValue all read or write the map's current
 * array at that index, so the entry follows whatever pair occupies that position after the map
 * changes. Two entries are equal when their keys and values are equal.
 */
package pdf.geom;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry {
    public final ArrayMap map;
    public final int index;

    public ArrayMapEntry(ArrayMap parent, int index) {
        this.map = parent;
        this.index = index;
    }

    public final Object getKey() {
        return this.map.entries[this.index];
    }

    public final Object getValue() {
        return this.map.entries[this.index + 1];
    }

    public final Object setValue(Object value) {
        // A null value is rejected, matching the map's own rule against null values.
        if (value == null) {
            throw new NullPointerException("Key or value must not be null.");
        } else {
            Object old = this.getValue();
            this.map.entries[this.index + 1] = value;
            return old;
        }
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ArrayMapEntry)) {
            return false;
        } else {
            ArrayMapEntry that = (ArrayMapEntry) obj;
            return this.getKey().equals(that.getKey()) && this.getValue().equals(that.getValue());
        }
    }

    public final int hashCode() {
        // The hash uses the key alone, which stays consistent with equals because equal entries
        // have equal keys.
        return this.getKey().hashCode();
    }
}
