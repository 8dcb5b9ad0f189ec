package unnamed;

public final class ShareRequestFactory {
    /** Builds the share call that ShareParameters belongs to. */
    public static class ShareBuilder {
    }
}
