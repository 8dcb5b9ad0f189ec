/*
 * Takes a type parameter, DataType, yet declares no members, so implementers owe nothing.
 */
package unnamed;

public interface DataLoader<DataType> {
}
