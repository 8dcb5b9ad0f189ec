/*
 * An interface with no members, so implementing it requires no methods at all.
 */
package unnamed;

public interface ContentSource {
}
