package unnamed;

/**
 * Names of the app's database and its tables.
 */
public final class DatabaseTables {
    public static final String DATABASE_NAME = "photoeditor.db";
    public static final int DATABASE_VERSION = 1;
    public static final String CONFIG_TABLE = "config";
}
