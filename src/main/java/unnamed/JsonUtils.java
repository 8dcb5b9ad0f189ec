/*
 * Tells whether text parses as a JSON object or as a JSON array by trying the org.json constructor
 * and treating a JSONException as no.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    public static boolean isJsonObject(String text) {
        // Null or empty text is answered false before any parsing.
        if (TextUtils.isEmpty(text)) return false;
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean isJsonArray(String text) {
        if (TextUtils.isEmpty(text)) return false;
        try {
            new JSONArray(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
