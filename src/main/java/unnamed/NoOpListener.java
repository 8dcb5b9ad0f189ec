package unnamed;

// A listener that does nothing.
public class NoOpListener implements Listener<Object> {
}
