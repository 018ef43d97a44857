/*
 * Holds one list entry and its child entries; the fields are package-private and are read directly
 * by MainActivity and the tests.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One row of the ringtone list: a parent (type 0) shows the show name, its child (type 1) the
 * file name.
 */
public class RingtoneItem {

    int type;
    String showName;
    String name;
    /**
     * Stays null until a caller assigns a list.
     */
    ArrayList<RingtoneItem> children;

    public RingtoneItem(int type, String showName, String name) {
        this.type = type;
        this.showName = showName;
        this.name = name;
    }
}
