/*
 * Describes one key's entry in StreamCache. For each of the cache's valueCount values it holds a
 * length, a clean file named key.i and a dirty file named key.i.tmp, all in the cache directory.
 */
package diskcache;

import java.io.File;

import app.handlers.PdfEncryptor;

public final class DiskLruEntry {

	public final String key;
	public final StreamCache cache;

	public final long[] lengths;
	public final File[] cleanFiles;
	public final File[] dirtyFiles;
	public boolean readable;

	public PdfEncryptor currentEditor;

	public long sequenceNumber;

	public DiskLruEntry(StreamCache streamCache, String key) {
		this.cache = streamCache;
		this.key = key;

		int valueCount = streamCache.valueCount;
		this.lengths = new long[valueCount];
		this.cleanFiles = new File[valueCount];
		this.dirtyFiles = new File[valueCount];

		StringBuilder builder = new StringBuilder(key);
		builder.append('.');
		// Truncating back to this length on each pass keeps index digits and the .tmp suffix from
		// piling up; for example, key "abc" with valueCount 2 gives abc.0, abc.0.tmp, abc.1 and
		// abc.1.tmp.
		int prefixLength = builder.length();

		for (int i = 0; i < streamCache.valueCount; ++i) {
			builder.append(i);
			String fileName = builder.toString();
			File directory = streamCache.directory;
			File file = new File(directory, fileName);
			this.cleanFiles[i] = file;
			builder.append(".tmp");
			fileName = builder.toString();
			directory = streamCache.directory;
			file = new File(directory, fileName);
			this.dirtyFiles[i] = file;
			builder.setLength(prefixLength);
		}
	}

	/**
	 * Puts a space before each length, so lengths {12, 0} give " 12 0" and an empty array gives
	 * "".
	 */
	public final String joinLengths() {

		StringBuilder builder = new StringBuilder();

		for (long length : this.lengths) {
			builder.append(' ').append(length);
		}

		return builder.toString();
	}

}
