package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database on the application context that BaseActivity hands to ToastHelper.
 */
public final class MainHandler {
    public static Context context;
    public static OpenHelper helper;

    /**
     * One helper for each application; the helper keeps the open database itself, and the one of
     * an earlier application is closed.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null || context != ToastHelper.context) {
            if (helper != null) {
                helper.close();
            }
            context = ToastHelper.context;
            helper = new OpenHelper(context);
        }
        return helper.getWritableDatabase();
    }

    public static class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context) {
            super(context, DatabaseTables.DATABASE_NAME, null, DatabaseTables.DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(ConfigTables.CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
