/*
 * An empty generic interface that declares no methods for implementers.
 */
package unnamed;

public interface Listener<INFO> {
}
