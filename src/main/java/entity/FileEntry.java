package entity;

/**
 * A row of table `file`: a file opened and when.
 */
public final class FileEntry {
    /**
     * The Uri as a string, the key StatementAdapter deletes by.
     */
    public final String fileUri;
    public final long openTime;

    public FileEntry(String fileUri, long openTime) {
        this.fileUri = fileUri;
        this.openTime = openTime;
    }
}
