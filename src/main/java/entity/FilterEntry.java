package entity;

/**
 * A row of table `filter`: a keyword of a file, its place in the file's list, and its id (0 for a
 * new row).
 */
public final class FilterEntry {
    public final String fileUri;
    public final String keyword;
    /**
     * The place in the file's list, from 0: the third keyword has 2.
     */
    public final int index;
    public final long id;

    public FilterEntry(String fileUri, String keyword, int index, long id) {
        this.fileUri = fileUri;
        this.keyword = keyword;
        this.index = index;
        this.id = id;
    }
}
