/*
 * Declares an interface with no methods, so it places no requirement on implementers.
 */
package unnamed;

public interface ImageRequest {
}
