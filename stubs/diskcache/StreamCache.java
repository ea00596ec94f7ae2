/*
 * Stand-in for the disk LRU cache whose internals app.task.WorkTask (kind 1, the cleanup job) and
 * diskcache.DiskLruEntry name (Glide's DiskLruCache keeps them private): a folder of entries, each
 * with valueCount files, listed in a journal; the cleanup trims the cache to maxSize and rewrites
 * the journal once it holds too many redundant lines.
 */
package diskcache;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class StreamCache {
    public final File directory;
    public final int valueCount;
    public final long maxSize;
    public long size;
    /** The open journal; null once the cache is closed. */
    public Writer output;
    /** Journal lines that no longer describe an entry. */
    public int count;
    public final LinkedHashMap<String, DiskLruEntry> entries = new LinkedHashMap<>(0, 0.75f, true);

    public StreamCache(File directory, int valueCount, long maxSize) throws IOException {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        directory.mkdirs();
        this.output = openJournal(new File(directory, "journal"), true);
    }

    private static Writer openJournal(File file, boolean append) throws IOException {
        return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.US_ASCII));
    }

    /** Removes the least recently used entries until the cache fits in maxSize. */
    public synchronized void flush() throws IOException {
        Iterator<Map.Entry<String, DiskLruEntry>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            DiskLruEntry entry = it.next().getValue();
            if (entry.currentEditor != null) {
                continue;
            }
            for (int i = 0; i < valueCount; i++) {
                if (entry.cleanFiles[i].delete() || !entry.cleanFiles[i].exists()) {
                    size -= entry.lengths[i];
                    entry.lengths[i] = 0;
                }
            }
            it.remove();
            count++;
            output.append("REMOVE ").append(entry.key).append('\n');
        }
        output.flush();
    }

    /** The journal is rewritten once at least 2000 of its lines, and half of them, are redundant. */
    public boolean shouldReset() {
        return count >= 2000 && count >= entries.size();
    }

    /** Rewrites the journal with one line per entry. */
    public synchronized void reset() throws IOException {
        if (output != null) {
            output.close();
        }
        File journal = new File(directory, "journal");
        File tmp = new File(directory, "journal.tmp");
        Writer writer = openJournal(tmp, false);
        try {
            writer.write("libcore.io.DiskLruCache\n1\n1\n" + valueCount + "\n\n");
            for (DiskLruEntry entry : entries.values()) {
                if (entry.currentEditor != null) {
                    writer.write("DIRTY " + entry.key + '\n');
                } else {
                    writer.write("CLEAN " + entry.key + entry.joinLengths() + '\n');
                }
            }
        } finally {
            writer.close();
        }
        if (!tmp.renameTo(journal)) {
            throw new IOException("Cannot replace " + journal);
        }
        output = openJournal(journal, true);
    }
}
