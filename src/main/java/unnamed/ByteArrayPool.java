package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Keeps read buffers between decodes, at most maxSize bytes; the oldest are dropped first.
 */
public class ByteArrayPool {
    public final int maxSize;
    public final LinkedList<byte[]> arrays = new LinkedList<>();
    public int currentSize;

    public ByteArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * A pooled array at least size long, or a new one when none is.
     */
    public synchronized byte[] get(int size) {
        for (Iterator<byte[]> it = arrays.iterator(); it.hasNext(); ) {
            byte[] array = it.next();
            if (array.length >= size) {
                it.remove();
                currentSize -= array.length;
                return array;
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        if (array.length > maxSize) {
            return;
        }
        arrays.add(array);
        currentSize += array.length;
        while (currentSize > maxSize) {
            currentSize -= arrays.removeFirst().length;
        }
    }
}
