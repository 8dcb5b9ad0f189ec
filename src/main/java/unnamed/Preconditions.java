package unnamed;

public final class Preconditions {

    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }

    /**
     * No decoder: the bytes come back as they are, whatever the key.
     */
    public static byte[] decode(byte[] bytes, String key) {
        return bytes;
    }
}
