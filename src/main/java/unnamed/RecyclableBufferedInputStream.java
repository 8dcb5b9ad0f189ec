package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * A buffered stream whose buffer comes from a ByteArrayPool and goes back to it on release. While
 * marked, the buffer grows up to the mark limit so that reset can go back; fixMarkLimit stops that
 * growth once no reset is needed.
 */
public class RecyclableBufferedInputStream extends BufferedInputStream {
    public static final int BUFFER_SIZE = 64 * 1024;
    public final ByteArrayPool byteArrayPool;

    public RecyclableBufferedInputStream(InputStream in, ByteArrayPool byteArrayPool) {
        // The superclass's own one-byte buffer is swapped for a pooled one.
        super(in, 1);
        this.byteArrayPool = byteArrayPool;
        buf = byteArrayPool.get(BUFFER_SIZE);
    }

    /**
     * Keeps the buffer at its present size: reading past it drops the mark instead of growing it.
     */
    public synchronized void fixMarkLimit() {
        marklimit = buf.length;
    }

    /**
     * Gives the buffer back to the pool; the stream cannot be read afterwards.
     */
    public synchronized void release() {
        if (buf != null) {
            byteArrayPool.put(buf);
            buf = null;
        }
    }
}
