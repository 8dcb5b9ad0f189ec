/*
 * Keeps a single ServerConfig as JSON text in the config table. loadConfig parses the first row;
 * when there is none, it builds a default config, inserts it and returns it. saveConfig overwrites
 * the stored value. Both methods lock the class monitor and the shared lock object, so a load and
 * a save never interleave.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ConfigCache {
    public final static Object lock = new Object();

    public final synchronized static ServerConfig loadConfig(){
        synchronized(lock) {
            try {
                SQLiteDatabase database = MainHandler.getDatabase();
                // All rows are queried, but only the first one is read.
                Cursor cursor = database.query(DatabaseTables.CONFIG_TABLE, null, null, null, null, null, null);
                ServerConfig config = null;
                try {
                    if(cursor.moveToNext()){
                        String value = cursor.getString(cursor.getColumnIndex(ConfigTables.CONFIG_VALUE));
                        config = new ServerConfig().parseJson(value);
                    }
                } finally {
                    cursor.close();
                }
                // Reached with null when the table is empty or parsing yields null; either case
                // inserts a fresh default row.
                if(config == null){
                    // The new user id is the current time in milliseconds, and the subtitle is
                    // built from it.
                    long userId = System.currentTimeMillis();
                    config = new ServerConfig();
                    config.userId = userId;
                    config.subtitle = IntentUtils.buildSubtitle(userId, ConfigTables.SUBTITLE_TEMPLATE);
                    config.flags = 30;
                    config.rank = 0xF;
                    config.type = 30;
                    config.endTime = 7200;
                    config.sortOrder = 15;
                    config.level = 0x384;
                    config.score = 5;
                    config.version = 24 * 60 * 60;

                    ContentValues values = new ContentValues();
                    values.put(ConfigTables.CONFIG_KEY, IntentUtils.createKey());
                    values.put(ConfigTables.CONFIG_VALUE, config.toString());
                    database.insert(DatabaseTables.CONFIG_TABLE, null, values);
                }
                return config;
            } catch (Exception ex) {
                return null;
            }
        }
    }

    public final synchronized static void saveConfig(ServerConfig config){
        synchronized(lock) {
            if(config != null){
                try {
                    SQLiteDatabase database = MainHandler.getDatabase();
                    ContentValues values = new ContentValues();
                    values.put(ConfigTables.CONFIG_VALUE, config.toString());
                    // A null where clause rewrites the value of every row; errors are swallowed,
                    // so a failed save is silent.
                    database.update(DatabaseTables.CONFIG_TABLE, values, null, null);
                } catch (Exception ex) { }
            }
        }
    }
}
