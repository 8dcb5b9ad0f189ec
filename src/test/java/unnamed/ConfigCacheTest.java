/*
 * Robolectric tests of ConfigCache against the app database. The splash activity is built first so
 * that app startup has run. They check that the first load stores one row of defaults whose user
 * id comes from the current time and that later loads read that row back. They also check that
 * saving rewrites it, that items survive the JSON round trip, and that an unreadable stored value
 * brings back defaults in a new row.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.Cursor;

import com.minonia.stoa.photoeditor.ct.PhoNyuSplashActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigCacheTest {
    @Before
    public void startApp() {
        Robolectric.buildActivity(PhoNyuSplashActivity.class).setup();
    }

    /**
     * Counts every row in the config table; the tests use it to show whether loads and saves add
     * rows.
     */
    static int rows() {
        Cursor cursor = MainHandler.getDatabase().query(DatabaseTables.CONFIG_TABLE, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void firstLoadStoresDefaultsAndLaterLoadReadsThem() {
        long before = System.currentTimeMillis();
        ServerConfig first = ConfigCache.loadConfig();
        // The default user id is a millisecond timestamp taken during the first load, and the
        // default subtitle is built from it.
        assertTrue(first.userId >= before && first.userId <= System.currentTimeMillis());
        assertEquals("User " + first.userId, first.subtitle);
        ServerConfig again = ConfigCache.loadConfig();
        // The second load read the stored row instead of adding another.
        assertEquals(1, rows());
        assertEquals(first.userId, again.userId);
        assertEquals(first.subtitle, again.subtitle);
        // Default numeric settings as read back from storage.
        assertEquals(Arrays.asList(30, 15, 30, 15, 900, 5, 86400), Arrays.asList(again.flags, again.rank,
                again.type, again.sortOrder, again.level, again.score, again.version));
        assertEquals(7200, again.endTime);
    }

    @Test
    public void saveRewritesTheRow() {
        ServerConfig config = ConfigCache.loadConfig();
        config.title = "Saved";
        config.level = 3;
        ConfigCache.saveConfig(config);
        ServerConfig loaded = ConfigCache.loadConfig();
        assertEquals(1, rows());
        assertEquals("Saved", loaded.title);
        assertEquals(3, loaded.level);
        assertEquals(config.userId, loaded.userId);
    }

    @Test
    public void itemsGoThroughJsonAndBadValuesParseToNull() {
        ServerConfig config = ConfigCache.loadConfig();
        SubItem a = new SubItem(), b = new SubItem();
        a.key = "a";
        b.key = "b";
        config.items = Arrays.asList(a, b);
        ConfigCache.saveConfig(config);
        ServerConfig loaded = ConfigCache.loadConfig();
        assertEquals(2, loaded.items.size());
        // findItem matches on key and gives null for a key that is not there.
        assertEquals("b", loaded.findItem("b").key);
        assertNull(loaded.findItem("c"));
        // A JSON array is not an object, so parseJson returns null.
        assertNull(new ServerConfig().parseJson("[1]"));

        ContentValues values = new ContentValues();
        values.put(ConfigTables.CONFIG_VALUE, "not json");
        // Overwrites the stored value with text that is not JSON.
        MainHandler.getDatabase().update(DatabaseTables.CONFIG_TABLE, values, null, null);
        // The load falls back to defaults (version 86400) and stores them as a second row, leaving
        // the bad one in place.
        assertEquals(86400, ConfigCache.loadConfig().version);
        assertEquals(2, rows());
    }
}
