/*
 * Launches MainActivity under Robolectric and checks the tab row and the expandable list it builds
 * from the seeded database. It then launches the activity again to confirm the seeding did not run
 * a second time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.joshbrian.englishsong.ringtone.newringtones.newenglishtcallersong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTabRowAndDefaultRingtonesOnce() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // The tab strip is the layout's first child and holds one TextView per title.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(1, strip.getChildCount());
        assertEquals("English", ((TextView) strip.getChildAt(0)).getText().toString());

        ExpandableListView list = activity.findViewById(R.id.list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // 49 groups are expected from the default seed; a group view shows the show name, and its
        // child row shows the file name ending in ".mp3".
        assertEquals(49, adapter.getGroupCount());
        TextView group = (TextView) adapter.getGroupView(0, false, null, list);
        assertEquals("Englishringtone 1", group.getText().toString());
        TextView child = (TextView) adapter.getChildView(0, 0, true, null, list);
        assertEquals("englishringtone_1.mp3", child.getText().toString());

        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        ExpandableListView listAgain = again.findViewById(R.id.list);
        // Still 49, because the second launch finds category "1" non-empty and skips the insert.
        assertEquals(49, listAgain.getExpandableListAdapter().getGroupCount());
    }
}
