package filemodel;

import android.net.Uri;

/**
 * A file of the history as the launcher shows it.
 */
public final class FileItem {
    /**
     * This Uri identifies the history record. The remove icon deletes by it, and a row click
     * passes it on.
     */
    public final Uri uri;
    public final String filename;
    public final String formattedSize;
    public final String formattedTime;

    public FileItem(Uri uri, String filename, String formattedSize, String formattedTime) {
        this.uri = uri;
        this.filename = filename;
        this.formattedSize = formattedSize;
        this.formattedTime = formattedTime;
    }
}
