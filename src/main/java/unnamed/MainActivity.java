/*
 * Shows the ringtone screen. On create it seeds the songs table when category "1" is empty and
 * sets a single tab title. It then turns SongDao's parent items into an expandable list with one
 * group per parent and one row per child.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.joshbrian.englishsong.ringtone.newringtones.newenglishtcallersong.R;
import com.joshbrian.englishsong.ringtone.newringtones.newenglishtcallersong.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MainActivity extends Activity {

    private static final String CATEGORY = "1";
    /**
     * TEXT and TEXT_VIEW pair the map key "text" with android.R.id.text1, so each map's single
     * value lands in the layout's text view.
     */
    private static final String[] TEXT = {"text"};
    private static final int[] TEXT_VIEW = {android.R.id.text1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SongDao songDao = new SongDao(this);
        // Only the first start finds the table empty and fills in the default ringtones.
        if (songDao.getShowNames(CATEGORY).isEmpty()) {
            songDao.insertDefaultSongs();
        }

        SlidingTabLayout tabs = findViewById(R.id.tabs);
        tabs.setTitles(getString(R.string.tab_category_1));

        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        // groups and children grow in step, so children.get(i) always holds the rows of
        // groups.get(i), which is the pairing SimpleExpandableListAdapter expects.
        for (RingtoneItem parent : songDao.getRingtonesByCategory(CATEGORY)) {
            groups.add(Collections.singletonMap(TEXT[0], parent.showName));
            List<Map<String, String>> rows = new ArrayList<>();
            // children must be non-null here, because RingtoneItem's constructor leaves it unset.
            for (RingtoneItem child : parent.children) {
                rows.add(Collections.singletonMap(TEXT[0], child.name));
            }
            children.add(rows);
        }
        ExpandableListView list = findViewById(R.id.list);
        list.setAdapter(new SimpleExpandableListAdapter(this,
                groups, android.R.layout.simple_expandable_list_item_1, TEXT, TEXT_VIEW,
                children, android.R.layout.simple_list_item_1, TEXT, TEXT_VIEW));
    }
}
