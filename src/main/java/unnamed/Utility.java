package unnamed;

import android.text.TextUtils;

public final class Utility {
    /** The value, or valueIfEmpty when it is null or empty. */
    public static String coerceIfEmpty(String value, String valueIfEmpty) {
        return TextUtils.isEmpty(value) ? valueIfEmpty : value;
    }
}
