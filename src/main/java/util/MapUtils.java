package util;

import java.util.HashMap;

/**
 * Fills the data-binding tag table two entries at a time.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * Maps each layout tag to its layout id: tag to id, then secondTag to secondId.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void putPair(int id, HashMap map, String tag, int secondId, String secondTag) {
        map.put(tag, Integer.valueOf(id));
        map.put(secondTag, Integer.valueOf(secondId));
    }
}
