package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValueWriters {
    /** Writes one named value of its type into a Bundle or a JSONObject. */
    public interface ValueWriter {
        void write(Bundle bundle, String name, Object value) throws JSONException;

        void write(JSONObject jsonObject, String name, Object value) throws JSONException;
    }
}
