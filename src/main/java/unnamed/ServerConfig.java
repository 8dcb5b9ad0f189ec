/*
 * Models a server-sent record that reads itself from a JSON object string and writes itself back
 * under the same JsonKeys names, including a nested list of SubItem entries. parseJson fills the
 * fields on this instance and returns it, or returns null on rejection or error. toJson builds a
 * fresh JSONObject from the current fields, and findItem searches the parsed list by key. The
 * fields from ratio through label are set only by their initializers and the constructor checks;
 * neither parseJson nor toJson reads or writes them.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServerConfig extends JsonModel<ServerConfig> {

    public long   userId;
    public String title;
    public String subtitle;
    public String description;
    public String tag;
    public List<SubItem> items;
    public long   startTime;
    public long   endTime;
    public long   expireTime;
    public long   updateTime;
    public long   deadline;
    public int    quantity;
    public int    mode;
    public int    status;
    public int    type;
    public int    score;
    public int    priority;
    public int    sortOrder;
    public int    count;
    public int    rank;
    public int    level;
    public int    flags;
    public int    version;
    public String iconUrl;
    public String extraInfo;
    public String note;

    public float  ratio    = 10122.0f;
    public long budget = 6756L;
    public double weight   = 0.21834;
    public boolean enabled = false;
    public short code = 13434;
    public double scale    = 0.12992;
    public boolean visible  = false;
    public String label    = "unnpGW";

    public ServerConfig() {
        // Field initializers run before this body, so the checks see the declared values: ratio
        // 10122 is below 28294 and becomes 9252, and weight 0.21834 is at most 0.27273 and becomes
        // 0.15069. budget 6756, code 13434, scale 0.12992 and label keep their initial values.
        if (ratio < 28294.0f) {
            ratio = 9252.0f;
        }
        if (budget > 17045L) {
            budget = 19790L;
        }
        if (weight <= 0.27273) {
            weight = 0.15069;
        }
        if (enabled) {
        }
        if (code < 5479) {
            code = 17205;
        }
        if (scale >= 0.2658) {
            scale = 0.1977;
        }
        if (visible) {
        }
        if (label.equals("syQOFO")) {
            label = "bAkxsF";
        }
    }

    public final SubItem findItem(String itemKey) {
        // Returns null for a null or empty key, a null or empty list, or no match; with duplicate
        // keys the first entry in list order wins. s.key is read on each element, so items must
        // hold no null entries.
        if (TextUtils.isEmpty(itemKey)) return null;
        if (items == null || items.isEmpty()) return null;
        for (SubItem s : items) {
            if (itemKey.equals(s.key)) return s;
        }
        return null;
    }

    public void setExpireTime(long v) { this.expireTime = v; }

    public ServerConfig parseJson(String json) {
        try {
            // When JsonUtils.isJsonObject rejects the text, null is returned before any field
            // changes. A later exception also returns null, but the fields assigned up to that
            // point stay changed on this instance.
            if (!JsonUtils.isJsonObject(json)) return null;
            JSONObject obj = new JSONObject(json);
            // optLong, optInt and optString give 0 or an empty string for a missing key instead of
            // throwing, so an absent value overwrites the earlier one with that default.
            userId      = obj.optLong(JsonKeys.KEY_USER_ID);
            title       = obj.optString(JsonKeys.KEY_TITLE);
            endTime     = obj.optLong(JsonKeys.KEY_END_TIME);
            subtitle    = obj.optString(JsonKeys.KEY_SUBTITLE);
            quantity    = obj.optInt(JsonKeys.KEY_QUANTITY);
            mode        = obj.optInt(JsonKeys.KEY_MODE);
            status      = obj.optInt(JsonKeys.KEY_STATUS);
            type        = obj.optInt(JsonKeys.KEY_TYPE);
            new SubItem();
            // optString yields the array's JSON text, which is then parsed again into a JSONArray.
            String itemsStr = obj.optString(JsonKeys.KEY_ITEMS);
            // list stays null when the items text isn't accepted as an array, so items becomes
            // null rather than an empty list in that case.
            List<SubItem> list = null;
            // Item parsing has its own try, so a failure here leaves items null but lets the
            // remaining fields still be read. Elements whose SubItem.fromJson result is null are
            // dropped: three entries with one rejected give a two-element list.
            try {
                if (JsonUtils.isJsonArray(itemsStr)) {
                    list = new ArrayList<>();
                    JSONArray arr = new JSONArray(itemsStr);
                    int len = arr.length();
                    for (int i = 0; i < len; i++) {
                        SubItem s = new SubItem().fromJson(arr.getString(i));
                        if (s != null) list.add(s);
                    }
                }
            } catch (Exception e) { list = null; }
            items       = list;
            description = obj.optString(JsonKeys.KEY_DESCRIPTION);
            startTime   = obj.optLong(JsonKeys.KEY_START_TIME);
            deadline    = obj.optLong(JsonKeys.KEY_DEADLINE);
            sortOrder   = obj.optInt(JsonKeys.KEY_SORT_ORDER);
            updateTime  = obj.optLong(JsonKeys.KEY_UPDATE_TIME);
            flags       = obj.optInt(JsonKeys.KEY_FLAGS);
            count       = obj.optInt(JsonKeys.KEY_COUNT);
            rank        = obj.optInt(JsonKeys.KEY_RANK);
            priority    = obj.optInt(JsonKeys.KEY_PRIORITY);
            tag         = obj.optString(JsonKeys.KEY_TAG);
            iconUrl     = obj.optString(JsonKeys.KEY_ICON_URL);
            extraInfo   = obj.optString(JsonKeys.KEY_EXTRA_INFO);
            score       = obj.optInt(JsonKeys.KEY_SCORE);
            expireTime  = obj.optLong(JsonKeys.KEY_EXPIRE_TIME);
            level       = obj.optInt(JsonKeys.KEY_LEVEL);
            note        = obj.optString(JsonKeys.KEY_NOTE);
            version     = obj.optInt(JsonKeys.KEY_VERSION);
            return this;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject root = new JSONObject();
            root.put(JsonKeys.KEY_USER_ID, userId);
            // JSONObject.put with a null value removes the key, so a null string field such as
            // title is left out of the output rather than written as null.
            root.put(JsonKeys.KEY_TITLE, title);
            root.put(JsonKeys.KEY_END_TIME, endTime);
            root.put(JsonKeys.KEY_SUBTITLE, subtitle);
            root.put(JsonKeys.KEY_QUANTITY, quantity);
            root.put(JsonKeys.KEY_MODE, mode);
            root.put(JsonKeys.KEY_STATUS, status);
            root.put(JsonKeys.KEY_TYPE, type);
            // Items are always written as an array, which is empty when items is null; null
            // entries are skipped, so a null list and an empty list serialize the same way.
            JSONArray arr = new JSONArray();
            if (items != null) {
                for (SubItem item : items) {
                    if (item != null) arr.put(item.toJson());
                }
            }
            root.put(JsonKeys.KEY_ITEMS, arr);
            root.put(JsonKeys.KEY_DESCRIPTION, description);
            root.put(JsonKeys.KEY_START_TIME, startTime);
            root.put(JsonKeys.KEY_DEADLINE, deadline);
            root.put(JsonKeys.KEY_SORT_ORDER, sortOrder);
            root.put(JsonKeys.KEY_UPDATE_TIME, updateTime);
            root.put(JsonKeys.KEY_FLAGS, flags);
            root.put(JsonKeys.KEY_COUNT, count);
            root.put(JsonKeys.KEY_RANK, rank);
            root.put(JsonKeys.KEY_PRIORITY, priority);
            root.put(JsonKeys.KEY_TAG, tag);
            root.put(JsonKeys.KEY_ICON_URL, iconUrl);
            root.put(JsonKeys.KEY_EXTRA_INFO, extraInfo);
            root.put(JsonKeys.KEY_SCORE, score);
            root.put(JsonKeys.KEY_EXPIRE_TIME, expireTime);
            root.put(JsonKeys.KEY_LEVEL, level);
            root.put(JsonKeys.KEY_NOTE, note);
            root.put(JsonKeys.KEY_VERSION, version);
            return root;
        } catch (Exception e) {
            return null;
        }
    }
}
