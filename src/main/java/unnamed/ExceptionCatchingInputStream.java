package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * BitmapFactory turns a read error into a truncated image; this stream keeps the error in
 * exception, so the decoder can throw it after decoding. Instances are reused through obtain and
 * release.
 */
public class ExceptionCatchingInputStream extends FilterInputStream {
    public static final Queue<ExceptionCatchingInputStream> QUEUE = new ArrayDeque<>();
    public IOException exception;

    public ExceptionCatchingInputStream() {
        super(null);
    }

    public static ExceptionCatchingInputStream obtain(InputStream toWrap) {
        ExceptionCatchingInputStream result;
        synchronized (QUEUE) {
            result = QUEUE.poll();
        }
        if (result == null) {
            result = new ExceptionCatchingInputStream();
        }
        result.in = toWrap;
        return result;
    }

    @Override
    public int read() {
        try {
            return super.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            return super.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public long skip(long byteCount) {
        try {
            return super.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            return 0;
        }
    }

    @Override
    public int available() {
        try {
            return super.available();
        } catch (IOException e) {
            exception = e;
            return 0;
        }
    }

    /**
     * Forgets the stream and its error and goes back to the queue for the next decode.
     */
    public void release() {
        exception = null;
        in = null;
        synchronized (QUEUE) {
            QUEUE.offer(this);
        }
    }
}
