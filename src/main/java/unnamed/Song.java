/*
 * Holds one song row before it is inserted. Its four immutable fields match the songs table's text
 * columns, and the database assigns the id. The tests pass favourite as "0" or "1".
 */
package unnamed;

public class Song {

    private final String name;
    private final String category;
    private final String favourite;
    private final String showName;

    public Song(String name, String category, String favourite, String showName) {
        this.name = name;
        this.category = category;
        this.favourite = favourite;
        this.showName = showName;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getFavourite() {
        return favourite;
    }

    public String getShowName() {
        return showName;
    }
}
