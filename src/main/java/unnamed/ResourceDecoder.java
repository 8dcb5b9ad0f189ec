package unnamed;

import java.io.IOException;

/**
 * Turns a source (a stream, a file...) into a resource of the asked size.
 */
public interface ResourceDecoder {
    boolean handles(Object source, Options options) throws IOException;

    Resource decode(Object source, int width, int height, Options options) throws IOException;
}
