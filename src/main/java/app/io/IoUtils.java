/*
 * Moves whole files and streams into ByteBuffers and back. mapFile maps a file read-only,
 * readToBuffer drains a stream into a direct buffer, and writeToFile writes a buffer from position
 * 0. Both of the latter go through rewind, and readToBuffer reuses a 16 KB scratch array kept in
 * bufferCache.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class IoUtils {
    /**
     * getAndSet(null) hands the spare chunk to one caller at a time, so concurrent reads never
     * share an array.
     */
    public static final AtomicReference bufferCache = new AtomicReference();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        FileChannel fileChannel = null;
        RandomAccessFile randomAccessFile = null;
        try {
            long length = file.length();
            // Lengths above Integer.MAX_VALUE don't fit one buffer, and empty files are refused.
            // Both throws reach the catch with nothing opened yet.
            if (length <= 2147483647L) {
                if (length != 0) {
                    randomAccessFile = new RandomAccessFile(file, "r");
                    fileChannel = randomAccessFile.getChannel();
                    // load() pages the content in now, and the mapping stays valid after the
                    // channel and file are closed below.
                    MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
                    try {
                        fileChannel.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        randomAccessFile.close();
                    } catch (IOException ignored) {
                    }
                    return buffer;
                }
                throw new IOException("File unsuitable for memory mapping");
            }
            throw new IOException("File too large to map into memory");
        } catch (Throwable e) {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
            throw e;
        }
    }

    public static ByteBuffer readToBuffer(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        AtomicReference atomicReference = bufferCache;
        // If a read throws, the chunk is not put back, and a later call allocates a new one.
        byte[] chunk = (byte[]) atomicReference.getAndSet(null);
        if (chunk == null) {
            chunk = new byte[16384];
        }
        while (true) {
            int read = inputStream.read(chunk);
            if (read >= 0) {
                byteArrayOutputStream.write(chunk, 0, read);
            } else {
                atomicReference.set(chunk);
                // put leaves the position at the end, so rewind returns it to 0. An empty stream
                // yields a zero-capacity buffer.
                return rewind(ByteBuffer.allocateDirect(byteArrayOutputStream.size()).put(byteArrayOutputStream.toByteArray()));
            }
        }
    }

    public static ByteBuffer rewind(ByteBuffer byteBuffer) {
        // The Buffer cast binds the call to Buffer.position(int), which exists on every JDK. The
        // limit is left unchanged.
        return (ByteBuffer) ((Buffer) byteBuffer).position(0);
    }

    public static void writeToFile(ByteBuffer byteBuffer, File file) throws IOException {
        rewind(byteBuffer);
        FileChannel fileChannel = null;
        RandomAccessFile randomAccessFile = null;
        try {
            // rw mode does not truncate, so a longer existing file keeps its old tail.
            // force(false) flushes the content but not the metadata.
            randomAccessFile = new RandomAccessFile(file, "rw");
            fileChannel = randomAccessFile.getChannel();
            fileChannel.write(byteBuffer);
            fileChannel.force(false);
            fileChannel.close();
            randomAccessFile.close();
        } catch (Throwable e) {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
            throw e;
        }
    }
}
