package unnamed;

/**
 * Where a popup goes; PopupHelper keeps the one FilterSelectionView sets.
 */
public class Placement {
    public enum Mode {
        // Inside the anchor's bounds, by gravity.
        RELATIVE_TO_ANCHOR
    }
}
