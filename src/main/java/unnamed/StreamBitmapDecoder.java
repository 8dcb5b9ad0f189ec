/*
 * Decodes an InputStream into a Bitmap resource through the Downsampler. The stream is wrapped in
 * a pooled buffered stream, unless it already is one, and then in an exception-catching stream.
 * Read errors that this stream records are rethrown by the callback after decoding. The wrappers
 * are released in a finally block whether decoding succeeds or throws.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder {
  public final Downsampler downsampler;
  public final ByteArrayPool byteArrayPool;

  public StreamBitmapDecoder(Downsampler downsampler, ByteArrayPool byteArrayPool) {
    this.downsampler = downsampler;
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
    InputStream inputStream = (InputStream) source;
    // Only the downsampler decides whether the stream can be decoded.
    return downsampler.handles(inputStream);
  }

  @Override
  public Resource decode(@NonNull Object source, int width, int height,
      @NonNull Options options) throws IOException {
    InputStream inputStream = (InputStream) source;
    // Use to fix the mark limit to avoid allocating buffers that fit entire images.
    final RecyclableBufferedInputStream bufferedStream;
    final boolean ownsBufferedStream;
    // A caller's own buffered stream is reused but not owned, so its buffer is left for the caller
    // to release.
    if (inputStream instanceof RecyclableBufferedInputStream) {
      bufferedStream = (RecyclableBufferedInputStream) inputStream;
      ownsBufferedStream = false;
    } else {
      // A new wrapper takes its buffer from byteArrayPool and must give it back.
      bufferedStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
      ownsBufferedStream = true;
    }

    // Use to retrieve exceptions thrown while reading.
    final ExceptionCatchingInputStream exceptionStream =
        ExceptionCatchingInputStream.obtain(bufferedStream);

    // Use to read data.
    final ImageReader imageReader = new ImageReader(exceptionStream);
    final DecodeCallback decodeCallbacks = new DecodeCallback(bufferedStream, exceptionStream);
    try {
      return downsampler.decode(imageReader, width, height, options, decodeCallbacks);
    } finally {
      // Released on every path, success or failure.
      exceptionStream.release();
      if (ownsBufferedStream) {
        // Only the buffer of a stream created here is returned to the pool.
        bufferedStream.release();
      }
    }
  }

  static class DecodeCallback implements Downsampler.DownsampleListener {
    public final RecyclableBufferedInputStream inputStream;
    public final ExceptionCatchingInputStream exceptionStream;

    public DecodeCallback(RecyclableBufferedInputStream inputStream,
        ExceptionCatchingInputStream exceptionStream) {
      this.inputStream = inputStream;
      this.exceptionStream = exceptionStream;
    }

    @Override
    public void onBufferWrite() {
      inputStream.fixMarkLimit();
    }

    @Override
    public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
      IOException e = exceptionStream.exception;
      if (e != null) {
        // A bitmap decoded despite the read error goes back to the pool before the error is
        // thrown, so it is not lost.
        if (downsampled != null) {
          bitmapPool.put(downsampled);
        }
        throw e;
      }
    }
  }
}
