/*
 * Snake_case field names kept as string constants so every reader and writer of these JSON objects
 * spells a key the same way. Changing a value here changes the name under which that field is read
 * and written wherever the constant is used, so JSON stored under the old name is no longer found
 * by it.
 */
package unnamed;

/**
 * The names ServerConfig reads and writes in its JSON.
 */
public final class JsonKeys {
    /**
     * JSON keys match exactly, case included, and all values here are distinct, so no two
     * constants address the same field.
     */
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUBTITLE = "subtitle";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_TAG = "tag";
    public static final String KEY_ITEMS = "items";
    public static final String KEY_START_TIME = "start_time";
    public static final String KEY_END_TIME = "end_time";
    public static final String KEY_EXPIRE_TIME = "expire_time";
    public static final String KEY_UPDATE_TIME = "update_time";
    public static final String KEY_DEADLINE = "deadline";
    public static final String KEY_QUANTITY = "quantity";
    public static final String KEY_MODE = "mode";
    public static final String KEY_STATUS = "status";
    public static final String KEY_TYPE = "type";
    public static final String KEY_SCORE = "score";
    public static final String KEY_PRIORITY = "priority";
    public static final String KEY_SORT_ORDER = "sort_order";
    public static final String KEY_COUNT = "count";
    public static final String KEY_RANK = "rank";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_FLAGS = "flags";
    public static final String KEY_VERSION = "version";
    public static final String KEY_ICON_URL = "icon_url";
    public static final String KEY_EXTRA_INFO = "extra_info";
    public static final String KEY_NOTE = "note";
}
