/*
 * Stand-in for a library's parcelable key (scrambled name; not served), named only by a branch
 * (kind 23) of the shared creator android.support.v4.media.SharedCreator, which reads it: a key string and its
 * string extras, in the order read.
 */
package W1;

import java.util.Map;

public final class c_2 {
    public final String key;
    public final Map<String, String> extras;

    public c_2(String key, Map<String, String> extras) {
        this.key = key;
        this.extras = extras;
    }
}
