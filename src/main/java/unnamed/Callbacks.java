/*
 * Groups the nested LoadCallback interface; neither declares any methods.
 */
package unnamed;

public interface Callbacks {

    interface LoadCallback {
    }
}
