/*
 * Reads and writes rows of a SQLite table named songs through a DatabaseHelper. addSong inserts
 * one row; insertDefaultSongs fills the table with a fixed list of 49 entries by repeated addSong
 * calls. getShowNames and getRingtonesByCategory both select rows whose category equals a given
 * string and map each row to a result, a plain name in the first case and a parent item holding a
 * single child in the second. Each method opens its own database handle from the helper and closes
 * it before returning, so calls share no open connection. Both readers depend on the column order
 * in the columns array for their cursor indexes.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SongDao {

    Context context;
    DatabaseHelper dbHelper;


    /**
     * Projection used by both queries; cursor index 1 is name and index 4 is showName, so
     * reordering this array breaks readShowName and getRingtonesByCategory.
     */
    String[] columns = {"id", "name", "category", "favourite", "showName"};

    public SongDao(Context context) {
        this.context = context;
        this.dbHelper = new DatabaseHelper(context);
    }


    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 if the insert fails. No id is
     * supplied, so the id column is left to the table's defaults.
     */
    public long addSong(Song song) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", song.getName());
        values.put("category", song.getCategory());
        values.put("favourite", song.getFavourite());
        values.put("showName", song.getShowName());

        long id = db.insert("songs", null, values);
        db.close();
        return id;
    }

    /**
     * Expects a cursor positioned on a row returned by a query that used columns, where index 4 is
     * showName.
     */
    String readShowName(Cursor cursor) {
        return cursor.getString(4);
    }

    /*
     * Returns the show names of all songs in the given category.
     */
    public ArrayList<String> getShowNames(String categoryId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] selectionArgs = new String[]{categoryId};
        // The category is bound through the ? placeholder rather than joined into the SQL text, so
        // its contents are passed as a value.
        Cursor c = db.query("songs", columns, "category= ?", selectionArgs, null, null, null);

        ArrayList<String> songNames = new ArrayList<>();
        // An empty or missing result still returns an empty list, never null. The cursor and the
        // database are closed on both paths.
        if (c != null && c.moveToFirst()) {
            do {
                songNames.add(readShowName(c));
            } while (c.moveToNext());
            c.close();
            db.close();
            return songNames;
        } else {
            if (c != null) c.close();
            db.close();
            return songNames;
        }
    }

    /*
     * Function to insert default songs into database.
     */
    public void insertDefaultSongs() {
        addSong(new Song("englishringtone_1", "1", "0", "Englishringtone 1"));
        addSong(new Song("englishringtone_2", "1", "0", "Englishringtone 2"));
        addSong(new Song("englishringtone_3", "1", "0", "Englishringtone 3"));
        addSong(new Song("englishringtone_4", "1", "0", "Englishringtone 4"));
        addSong(new Song("englishringtone_5", "1", "0", "Englishringtone 5"));
        addSong(new Song("englishringtone_6", "1", "0", "Englishringtone 6"));
        addSong(new Song("englishringtone_7", "1", "0", "Englishringtone 7"));
        addSong(new Song("englishringtone_8", "1", "0", "Englishringtone 8"));
        addSong(new Song("englishringtone_9", "1", "0", "Englishringtone 9"));
        addSong(new Song("englishringtone_10", "1", "0", "Englishringtone 10"));
        addSong(new Song("englishringtone_11", "1", "0", "Englishringtone 11"));
        addSong(new Song("englishringtone_12", "1", "0", "Englishringtone 12"));
        addSong(new Song("englishringtone_13", "1", "0", "Englishringtone 13"));
        addSong(new Song("englishringtone_14", "1", "0", "Englishringtone 14"));
        addSong(new Song("englishringtone_15", "1", "0", "Englishringtone 15"));
        addSong(new Song("englishringtone_16", "1", "0", "Englishringtone 16"));
        addSong(new Song("englishringtone_17", "1", "0", "Englishringtone 17"));
        addSong(new Song("englishringtone_18", "1", "0", "Englishringtone 18"));
        addSong(new Song("englishringtone_19", "1", "0", "Englishringtone 19"));
        addSong(new Song("englishringtone_20", "1", "0", "Englishringtone 20"));
        addSong(new Song("englishringtone_21", "1", "0", "Englishringtone 21"));
        addSong(new Song("englishringtone_22", "1", "0", "Englishringtone 22"));
        addSong(new Song("englishringtone_23", "1", "0", "Englishringtone 23"));
        addSong(new Song("englishringtone_24", "1", "0", "Englishringtone 24"));
        addSong(new Song("englishringtone_25", "1", "0", "Englishringtone 25"));
        addSong(new Song("englishringtone_26", "1", "0", "Englishringtone 26"));
        addSong(new Song("englishringtone_27", "1", "0", "Englishringtone 27"));
        addSong(new Song("englishringtone_28", "1", "0", "Englishringtone 28"));
        addSong(new Song("englishringtone_29", "1", "0", "Englishringtone 29"));
        addSong(new Song("englishringtone_30", "1", "0", "Englishringtone 30"));
        addSong(new Song("englishringtone_31", "1", "0", "Englishringtone 31"));
        addSong(new Song("englishringtone_32", "1", "0", "Englishringtone 32"));
        addSong(new Song("englishringtone_33", "1", "0", "Englishringtone 33"));
        addSong(new Song("englishringtone_34", "1", "0", "Englishringtone 34"));
        addSong(new Song("englishringtone_35", "1", "0", "Englishringtone 35"));
        addSong(new Song("englishringtone_36", "1", "0", "Englishringtone 36"));
        addSong(new Song("englishringtone_37", "1", "0", "Englishringtone 37"));
        addSong(new Song("englishringtone_38", "1", "0", "Englishringtone 38"));
        addSong(new Song("englishringtone_39", "1", "0", "Englishringtone 39"));
        addSong(new Song("englishringtone_40", "1", "0", "Englishringtone 40"));
        addSong(new Song("englishringtone_41", "1", "0", "Englishringtone 41"));
        addSong(new Song("englishringtone_42", "1", "0", "Englishringtone 42"));
        addSong(new Song("englishringtone_43", "1", "0", "Englishringtone 43"));
        addSong(new Song("englishringtone_44", "1", "0", "Englishringtone 44"));
        addSong(new Song("englishringtone_45", "1", "0", "Englishringtone 45"));
        addSong(new Song("englishringtone_46", "1", "0", "Englishringtone 46"));
        addSong(new Song("englishringtone_47", "1", "0", "Englishringtone 47"));
        addSong(new Song("englishringtone_48", "1", "0", "Englishringtone 48"));
        addSong(new Song("englishringtone_49", "1", "0", "Englishringtone 49"));
    }


    /**
     * Returns one top-level item per matching row, in cursor order; no match returns an empty list
     * rather than null, and both the cursor and the database are closed before returning.
     */
    public ArrayList<RingtoneItem> getRingtonesByCategory(String categorySelected) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] categoryArr = new String[]{categorySelected};
        Cursor c = db.query("songs", columns, "category= ?", categoryArr, null, null, null);
        ArrayList<RingtoneItem> ringtones = new ArrayList<>();
        if (c != null && c.moveToFirst()) {
            do {
                String showName = c.getString(4);
                // The stored name gets a file extension appended, so a row named englishringtone_3
                // yields englishringtone_3.mp3.
                String name = c.getString(1) + ".mp3";
                // A first constructor argument of 0 marks the parent item; the child below uses 1
                // with the same show name and file name.
                RingtoneItem parent = new RingtoneItem(0, showName, name);
                // The children list is created here for each parent before the child is added, and
                // it always ends up with exactly one entry.
                parent.children = new ArrayList<>();
                // Each parent entry holds a single child entry for the same song
                RingtoneItem child = new RingtoneItem(1, showName, name);
                parent.children.add(child);
                ringtones.add(parent);

            } while (c.moveToNext());
            c.close();
            db.close();
            return ringtones;
        } else {
            // The cursor may be non-null yet empty, so it is still closed on this path.
            if (c != null) c.close();
            db.close();
            return ringtones;
        }
    }

}
