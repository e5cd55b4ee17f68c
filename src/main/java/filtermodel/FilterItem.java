package filtermodel;

/**
 * A filter keyword as the filter screen shows it.
 */
public final class FilterItem {
    /**
     * The database keeps each keyword unique per file.
     */
    public final String keyword;

    public FilterItem(String keyword) {
        this.keyword = keyword;
    }
}
