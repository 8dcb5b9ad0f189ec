package unnamed;

import org.json.JSONObject;

/**
 * A model that writes itself as a JSON object; its text is what gets stored.
 */
public abstract class JsonModel<T> {
    public abstract JSONObject toJson();

    @Override
    public String toString() {
        return String.valueOf(toJson());
    }
}
