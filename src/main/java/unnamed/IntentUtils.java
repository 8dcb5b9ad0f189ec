package unnamed;

import java.util.Locale;
import java.util.UUID;

public final class IntentUtils {
    /**
     * Fills the user id into the template's %d.
     */
    public static String buildSubtitle(long userId, String template) {
        return String.format(Locale.US, template, userId);
    }

    /**
     * A fresh random key for a stored row.
     */
    public static String createKey() {
        return UUID.randomUUID().toString();
    }
}
