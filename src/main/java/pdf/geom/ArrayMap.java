/*
 * Implements Map over one flat Object array in which each key sits at an even index and its value
 * at the next odd index, with a null array meaning an empty map. Every lookup is a linear scan
 * through indexOfKey, and put, putAll and remove replace the array with a newly sized copy instead
 * of growing it in place, so the array holds no spare slots. entrySet hands out ArrayMapEntry
 * views that read this array by index, while keySet and values return unmodifiable snapshots. put
 * and putAll reject null keys and values.
 */
package pdf.geom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// Map backed by a single array of alternating keys and values.
public final class ArrayMap implements Map {
    /**
     * Pairs are kept in insertion order; a key added by put goes after all existing pairs.
     */
    public Object[] entries;

    /**
     * Returns the even index of the first key equal to the argument, or -1; a null key or an empty
     * map gives -1 without scanning.
     */
    public final int indexOfKey(Object key) {
        if (!this.isEmpty() && key != null) {
            for (int i = 0; i < this.entries.length; i += 2) {
                if (key.equals(this.entries[i])) {
                    return i;
                }
            }
        }

        return -1;
    }

    public final void clear() {
        // Dropping the array is enough because every method treats a null array as empty.
        this.entries = null;
    }

    public final boolean containsKey(Object key) {
        return this.indexOfKey(key) >= 0;
    }

    public final boolean containsValue(Object value) {
        // Only odd slots are scanned, so a value that merely equals some key is not found.
        if (!this.isEmpty() && value != null) {
            for (int i = 1; i < this.entries.length; i += 2) {
                if (value.equals(this.entries[i])) {
                    return true;
                }
            }
        }

        return false;
    }

    public final Set entrySet() {
        if (this.isEmpty()) {
            return Collections.emptySet();
        } else {
            LinkedHashSet entries = new LinkedHashSet();

            for (int i = 0; i < this.entries.length; i += 2) {
                // Each entry holds this map and a position rather than a copy, so its setValue
                // writes into this map's array.
                entries.add(new ArrayMapEntry(this, i));
            }

            return Collections.unmodifiableSet(entries);
        }
    }

    public final Object get(Object key) {
        int i = this.indexOfKey(key);
        return i < 0 ? null : this.entries[i + 1];
    }

    public final boolean isEmpty() {
        return this.entries == null || this.entries.length == 0;
    }

    public final Set keySet() {
        if (this.isEmpty()) {
            return Collections.emptySet();
        } else {
            // The snapshot is taken now; later puts and removes do not show in the returned set.
            LinkedHashSet keys = new LinkedHashSet();

            for (int i = 0; i < this.entries.length; i += 2) {
                keys.add(this.entries[i]);
            }

            return Collections.unmodifiableSet(keys);
        }
    }

    public final Object put(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("Key or value must not be null.");
        } else if (this.entries == null) {
            this.entries = new Object[]{key, value};
            return null;
        } else {
            int index = this.indexOfKey(key);
            if (index < 0) {
                // Adding a new key copies into an array two slots longer; for example, a length-4
                // array holding two pairs becomes length 6, with the new key at 4 and its value at
                // 5.
                int e = this.entries.length;
                Object[] extendedEntries = new Object[e + 2];
                System.arraycopy(this.entries, 0, extendedEntries, 0, e);
                extendedEntries[e++] = key;
                extendedEntries[e] = value;
                this.entries = extendedEntries;
                return null;
            } else {
                // An existing key keeps its position and only its value slot is overwritten, with
                // no new array.
                Object previous = this.entries[index + 1];
                this.entries[index + 1] = value;
                return previous;
            }
        }
    }

    public final void putAll(Map sources) {
        if (this.entries == null || this.entries.length == 0) {
            // On an empty map, the new array is sized to twice the source's size and filled in the
            // source's iteration order.
            this.entries = new Object[sources.size() << 1];
            int i = 0;

            for (Map.Entry entry : (Set<Map.Entry>) sources.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw new NullPointerException("Key or value must not be null.");
                }

                this.entries[i++] = entry.getKey();
                this.entries[i++] = entry.getValue();
            }

        } else {
            int currentLength = this.entries.length;
            // This length assumes that every source key is new and is trimmed afterwards if some
            // keys were not.
            int expectedNewLength = currentLength + (sources.size() << 1);
            Object[] temp = new Object[expectedNewLength];
            System.arraycopy(this.entries, 0, temp, 0, currentLength);

            for (Map.Entry entry : (Set<Map.Entry>) sources.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw new NullPointerException("Key or value must not be null.");
                }

                // The search runs over the old array, whose pairs sit at the same indexes in temp,
                // so the replacement lands in the copy.
                int replacePos = this.indexOfKey(entry.getKey());
                if (replacePos >= 0) {
                    temp[replacePos + 1] = entry.getValue();
                    continue;
                }

                temp[currentLength++] = entry.getKey();
                temp[currentLength++] = entry.getValue();
            }

            // Trimming drops the slots reserved for replaced keys; for example, two existing pairs
            // plus a three-entry source that repeats one key gives an expected length of 10 and a
            // used length of 8.
            if (currentLength < expectedNewLength) {
                Object[] trimmed = new Object[currentLength];
                System.arraycopy(temp, 0, trimmed, 0, currentLength);
                temp = trimmed;
            }

            this.entries = (Object[]) temp;
        }
    }

    public final Object remove(Object key) {
        int index = this.indexOfKey(key);
        if (index < 0) {
            return null;
        } else {
            Object value = this.entries[index + 1];
            // Removing the only pair leaves a null array rather than a zero-length one.
            if (this.entries.length == 2) {
                this.entries = null;
                return value;
            } else {
                Object[] reduced = new Object[this.entries.length - 2];
                System.arraycopy(this.entries, 0, reduced, 0, index);
                // The pairs after the removed one move down by two slots, so their indexes, and
                // any entry views at those positions, shift.
                System.arraycopy(this.entries, index + 2, reduced, index, this.entries.length - index - 2);
                this.entries = reduced;
                return value;
            }
        }
    }

    public final int size() {
        // Two slots per pair, so size is half the array length.
        return this.entries == null ? 0 : this.entries.length >> 1;
    }

    public final Collection values() {
        if (this.isEmpty()) {
            // An empty map returns an empty Set here, while a non-empty map returns an
            // unmodifiable List of values in insertion order, duplicates included.
            return Collections.emptySet();
        } else {
            ArrayList values = new ArrayList(this.entries.length >> 1);

            for (int i = 1; i < this.entries.length; i += 2) {
                values.add(this.entries[i]);
            }

            return Collections.unmodifiableList(values);
        }
    }
}
