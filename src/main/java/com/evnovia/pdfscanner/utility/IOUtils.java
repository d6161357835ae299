package com.evnovia.pdfscanner.utility;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * Utility methods for IO operations, mostly reading and copying bytes.
 */
public final class IOUtils {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private IOUtils() {
    }

    private static final int BUFFER_SIZE = 4096;


    /**
     * Returns the contents of an {@link InputStream} as a byte array.
     */
    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        // The stream is read to its end but not closed; closing stays with the caller.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int bytesRead = 0;
        while (bytesRead != -1) {
            bytesRead = inputStream.read(buffer);
            // A read may return 0 without the stream ending, so only positive counts are copied
            // and the loop runs on until -1.
            if (bytesRead > 0) {
                output.write(buffer, 0, bytesRead);
            }
        }
        return output.toByteArray();
    }

    /**
     * Returns the backing array of {@code buf} when it starts at offset 0,
     * otherwise reads {@code length} bytes from {@code buf} into a new array.
     */
    public static byte[] toByteArray(ByteBuffer buf, int length) {
        // use the optimal route if possible
        if (buf.hasArray() && buf.arrayOffset() == 0) {
            // The returned array is the buffer's own storage, so writes to it show in buf. Its
            // length is the full array length rather than length, and the buffer position does not
            // move.
            return buf.array();
        }
        byte[] b = new byte[length];
        buf.get(b);
        return b;
    }

    /**
     * Reads bytes from {@link InputStream} until the destination is filled.
     *
     * @param in   the stream to read from
     * @param dest the array to write into
     * @return the number of read bytes or -1 when stream is closed
     */
    public static int readFully(InputStream in, byte[] dest) throws IOException {
        return readFully(in, dest, 0, dest.length);
    }

    /**
     * Reads bytes from {@link InputStream} until the destination is filled.
     *
     * @param in  the stream to read from
     * @param dst the array to write into
     * @return the number of read bytes or -1 when stream is closed
     */
    public static int readFully(InputStream in, byte[] dst, int offset, int byteCount) throws IOException {
        int bytesRead;
        int totalRead = 0;
        int offsetFromStart = offset;
        do {
            // Each pass asks only for the bytes still missing and writes them after those already
            // read.
            bytesRead = in.read(dst, offsetFromStart, byteCount - totalRead);
            if (bytesRead < 0) {
                // A count below byteCount means the stream ended first; -1 is returned only when
                // not a single byte arrived. A byteCount of 0 returns 0 after one read.
                return totalRead == 0 ? -1 : totalRead;
            }
            totalRead += bytesRead;
            offsetFromStart += bytesRead;
        } while (totalRead != byteCount);
        return totalRead;
    }

    /**
     * Reads bytes from {@link ReadableByteChannel} until the destination is filled.
     *
     * @param src the channel to read from
     * @param dst the buffer to write into
     * @return the number of read bytes or -1 when stream is closed
     * @throws IOException if an IO error occurs
     */
    public static int readFully(ReadableByteChannel src, ByteBuffer dst) throws IOException {
        int bytesRead;
        int totalRead = 0;
        do {
            // Reading goes on until the buffer position reaches its limit. The returned total
            // counts only the bytes read by this call.
            bytesRead = src.read(dst);
            if (bytesRead < 0) {
                return totalRead == 0 ? -1 : totalRead;
            }
            totalRead += bytesRead;
        } while (totalRead != dst.capacity() && dst.position() != dst.limit());
        return totalRead;
    }

    /**
     * Writes bytes from an {@code InputStream} to an {@code OutputStream}.
     */
    public static void copy(InputStream in, OutputStream out)
            throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int bytesRead = 0;
        while (true) {
            bytesRead = in.read(buffer);
            if (bytesRead == -1) break;
            if (bytesRead > 0) {
                out.write(buffer, 0, bytesRead);
            }
        }
    }

    /**
     * Writes bytes from an {@code InputStream} to an {@code OutputStream}
     * and returns the number of bytes copied.
     */
    public static int copy2(InputStream in, OutputStream out)
            throws Exception, IOException {

        BufferedInputStream bufIn;
        BufferedOutputStream bufOut;
        byte[] bytes = new byte[BUFFER_SIZE];
        int size = 0;
        int total = 0;

        // 버퍼를 BUFFER_SIZE 크기로 선언한다.
        bufIn = new BufferedInputStream(in, BUFFER_SIZE);
        bufOut = new BufferedOutputStream(out, BUFFER_SIZE);

        try {
            // BUFFER_SIZE 크기로 읽어서 쓰기
            while ((size = bufIn.read(bytes, 0, bytes.length)) != -1) {
                bufOut.write(bytes, 0, size);
                total += size;
            }

            // Flushing inside the try lets a write error reach the caller instead of being lost in
            // the close below.
            bufOut.flush();
        } finally {
            // Closing the buffered wrappers also closes in and out, so the caller's streams cannot
            // be used afterwards. Errors on close are only logged.
            try {
                bufOut.close();
            } catch (IOException e) {
                // ignore
                Log.e(e.getMessage(), e.toString());
            }
            try {
                bufIn.close();
            } catch (IOException e) {
                // ignore
                Log.e(e.getMessage(), e.toString());
            }
        }
        return total;
    }

    public static long calculateChecksum(byte[] data) {
        final Checksum checksum = new CRC32();
        // CRC32 gives an unsigned 32-bit value, so the result lies in 0..4294967295.
        checksum.update(data, 0, data.length);
        return checksum.getValue();
    }

    public static void closeQuietly(final Closeable closeable) {
        try {
            // Any exception is swallowed, including the NullPointerException from a null
            // closeable.
            closeable.close();
        } catch (final Exception ignored) {
        }
    }
}
