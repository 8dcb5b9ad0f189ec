package unnamed;

// Base of the small tasks posted to run later; subclasses give run().
public abstract class MyTask implements Runnable {
}
