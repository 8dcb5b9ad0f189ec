package unnamed;

import java.io.IOException;

/**
 * Gives the same data again from its start, so more than one decoder can read it.
 */
public interface Rewinder {
    Object rewindAndGet() throws IOException;

    void cleanup();

    interface Factory {
        Rewinder build(Object data);

        Class<?> getDataClass();
    }
}
