package licensemodel;

/**
 * A library the app ships, its licence, and where the licence text is.
 */
public final class LicenseItem {
    public final String title;
    public final String label;
    /**
     * The url is opened by a view intent on click, so it must be a valid Uri.
     */
    public final String url;

    public LicenseItem(String title, String label, String url) {
        this.title = title;
        this.label = label;
        this.url = url;
    }
}
