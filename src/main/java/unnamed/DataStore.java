package unnamed;

public class DataStore {

    // Called once by its holder, right after construction; the store has nothing to set up yet.
    public void prepare() {
    }
}
