/*
 * Lets a ByteBuffer be read again from its start. The factory wraps a buffer, and each
 * rewindAndGet moves the position back to zero and returns that same buffer. There is nothing to
 * release on cleanup.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements Rewinder {
    public final ByteBuffer buffer;

    public static class Factory implements Rewinder.Factory {
        @Override
        @NonNull
        public Rewinder build(Object obj) {
            // Throws ClassCastException if the object is not a ByteBuffer.
            ByteBuffer byteBuffer = (ByteBuffer) obj;
            return new ByteBufferRewinder(byteBuffer);
        }

        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    /**
     * Hands back the wrapped buffer itself, so every caller shares its position and limit.
     */
    @Override
    @NonNull
    public Object rewindAndGet() throws IOException {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
    }
}
