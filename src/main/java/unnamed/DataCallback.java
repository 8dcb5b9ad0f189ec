/*
 * Declares no methods or constants; any class can implement it without adding code.
 */
package unnamed;

public interface DataCallback {
}
