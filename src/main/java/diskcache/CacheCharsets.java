package diskcache;

import java.nio.charset.Charset;

/** The charset that the disk cache's journal is written and read in. */
public final class CacheCharsets {
    public static final Charset DEFAULT = Charset.forName("US-ASCII");

    private CacheCharsets() {
    }
}
