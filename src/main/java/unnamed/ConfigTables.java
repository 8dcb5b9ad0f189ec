package unnamed;

/**
 * Columns of the config table, which holds the ServerConfig as JSON text under a key.
 */
public final class ConfigTables {
    public static final String CONFIG_KEY = "config_key";
    public static final String CONFIG_VALUE = "config_value";
    /** The default subtitle; %d becomes the user id. */
    public static final String SUBTITLE_TEMPLATE = "User %d";

    public static final String CREATE_TABLE = "CREATE TABLE " + DatabaseTables.CONFIG_TABLE + " ("
            + CONFIG_KEY + " TEXT PRIMARY KEY, " + CONFIG_VALUE + " TEXT)";
}
