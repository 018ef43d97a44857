/*
 * Opens or creates the local SQLite file that holds the songs table, which SongDao reads and
 * writes through this helper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "songs.db";
    /**
     * SQLiteOpenHelper calls onCreate only when the file does not exist yet, and onUpgrade only
     * when this number is higher than the stored version.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order matches SongDao.columns, which reads the cursor by position.
        db.execSQL("CREATE TABLE songs (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
                + "category TEXT, favourite TEXT, showName TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }
}
