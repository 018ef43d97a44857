/*
 * Exercises SongDao against the Robolectric database: insert ids and insert failure, filtering
 * show names by category, and the parent-with-child shape returned by getRingtonesByCategory. Each
 * test expects an empty table, so row ids start at 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SongDaoTest {

    private final SongDao songDao = new SongDao(RuntimeEnvironment.getApplication());

    @Test
    public void addSongReturnsNewRowIdOrMinusOneWhenInsertFails() {
        // Ids come from AUTOINCREMENT, so two inserts in a row give 1 and then 2.
        assertEquals(1, songDao.addSong(new Song("a", "1", "0", "A")));
        assertEquals(2, songDao.addSong(new Song("b", "1", "0", "B")));

        // Dropping the table makes the next insert fail, and addSong reports this as -1 instead of
        // throwing.
        songDao.dbHelper.getWritableDatabase().execSQL("DROP TABLE songs");
        assertEquals(-1, songDao.addSong(new Song("c", "1", "0", "C")));
    }

    @Test
    public void getShowNamesGivesOnlyThatCategoryInInsertOrder() {
        songDao.addSong(new Song("a", "1", "0", "A"));
        songDao.addSong(new Song("x", "2", "0", "X"));
        songDao.addSong(new Song("b", "1", "1", "B"));

        // Category "2" is skipped, the favourite value does not filter anything, and rows come
        // back in insert order. An unknown category gives an empty list.
        assertEquals(Arrays.asList("A", "B"), songDao.getShowNames("1"));
        assertTrue(songDao.getShowNames("9").isEmpty());
    }

    @Test
    public void getRingtonesByCategoryGivesOneParentWithOneChildPerSong() {
        songDao.addSong(new Song("englishringtone_1", "1", "0", "Englishringtone 1"));
        songDao.addSong(new Song("other", "2", "0", "Other"));

        // Each song yields a type-0 parent with a single type-1 child. Both carry the show name
        // and the stored name with ".mp3" appended.
        ArrayList<RingtoneItem> items = songDao.getRingtonesByCategory("1");
        assertEquals(1, items.size());
        RingtoneItem parent = items.get(0);
        assertEquals(0, parent.type);
        assertEquals("Englishringtone 1", parent.showName);
        assertEquals("englishringtone_1.mp3", parent.name);
        assertEquals(1, parent.children.size());
        RingtoneItem child = parent.children.get(0);
        assertEquals(1, child.type);
        assertEquals("Englishringtone 1", child.showName);
        assertEquals("englishringtone_1.mp3", child.name);
        assertTrue(songDao.getRingtonesByCategory("9").isEmpty());
    }
}
