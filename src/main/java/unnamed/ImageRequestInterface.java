/*
 * An interface with an empty body; implementing it adds nothing a class must provide.
 */
package unnamed;

public interface ImageRequestInterface {
}
