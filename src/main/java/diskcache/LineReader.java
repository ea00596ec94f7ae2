/*
 * Reads lines from a FileInputStream through an 8192-byte buffer in which pos and end bound the
 * unread bytes. readLine scans the buffered bytes for '\n'. If none is found, it copies the rest
 * into a LineBuffer and refills until one appears. readLine and close both lock on the input
 * stream, and close nulls buf so that later reads fail.
 */
package diskcache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

	public final Charset charset;

	public byte[] buf;
	public int pos;
	public int end;

	public final InputStream inputStream;

	public LineReader(FileInputStream in, Charset charset) {

		// Only CacheCharsets.DEFAULT is accepted; a null charset throws NullPointerException
		// through throw null.
		if (charset == null) {
			throw null;
		} else if (!charset.equals(CacheCharsets.DEFAULT)) {
			throw new IllegalArgumentException("Unsupported encoding");
		} else {
			this.inputStream = in;
			this.charset = charset;
			this.buf = new byte[8192];
		}
	}

	public final String readLine() throws IOException {

		synchronized (this.inputStream) {

			byte[] buffer = this.buf;
			if (buffer == null) {
				throw new IOException("LineReader is closed");
			}

			// Refills when no bytes are left; at end of stream this throws EOFException instead of
			// returning null.
			if (this.pos >= this.end) {
				int length = buffer.length;

				int res = this.inputStream.read(buffer, 0, length);
				if (res == -1) {
					throw new EOFException();
				}

				this.pos = 0;
				this.end = res;
			}

			for (int i = this.pos; i != this.end; ++i) {
				if (this.buf[i] == 10) {
					int start = this.pos;
					int lineEnd = i;

					// a '\r' before the '\n' is left out
					if (i != start && this.buf[i - 1] == 13) {
						lineEnd = i - 1;
					}

					//str without '\n'
					String line = new String(this.buf, start, lineEnd - start, this.charset.name());
					this.pos = i + 1;
					return line;
				}
			}

			LineBuffer lineBuffer = new LineBuffer(this, this.end - this.pos + 80);

			while (true) {

				int start = this.pos;
				lineBuffer.write(this.buf, start, this.end - start);
				// With end at -1, pos >= end holds if the read below throws, so the next readLine
				// refills instead of rereading bytes already copied.
				this.end = -1;

				int length = this.buf.length;
				int res = this.inputStream.read(this.buf, 0, length);

				// A stream that ends mid-line throws EOFException, and the partial line is
				// dropped.
				if (res == -1) {
					throw new EOFException();
				}

				this.pos = 0;
				this.end = res;

				for (int i = 0; i != this.end; ++i) {
					if (this.buf[i] == 10) {
						start = this.pos;
						// A '\r' just before the '\n' stays in the buffer here;
						// LineBuffer.toString removes it from the end of the combined bytes, even
						// when it arrived in an earlier chunk.
						if (i != start) {
							lineBuffer.write(this.buf, start, i - start);
						}

						this.pos = i + 1;
						return lineBuffer.toString();
					}
				}
			}
		}
	}

	@Override
	public final void close() throws IOException {

		synchronized (this.inputStream) {

			if (this.buf != null) {

				this.buf = null;
				this.inputStream.close();
			}
		}
	}

}
