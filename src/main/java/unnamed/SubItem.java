package unnamed;

import org.json.JSONObject;

/**
 * One entry of ServerConfig.items, found by its key.
 */
public final class SubItem extends JsonModel<SubItem> {
    public static final String JSON_KEY = "key";

    public String key;

    /**
     * Fills this item in place; null when the text is not a JSON object.
     */
    public SubItem fromJson(String json) {
        try {
            if (!JsonUtils.isJsonObject(json)) return null;
            key = new JSONObject(json).optString(JSON_KEY);
            return this;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject root = new JSONObject();
            root.put(JSON_KEY, key);
            return root;
        } catch (Exception e) {
            return null;
        }
    }
}
