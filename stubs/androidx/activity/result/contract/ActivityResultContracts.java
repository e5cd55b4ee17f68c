// Stand-in for androidx.activity's ActivityResultContracts: the contracts the app launches.
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ActivityResultContracts {
    /** The document picker intent for the given mime types, and the picked Uri (null when cancelled). */
    public static final class OpenDocument {
        public OpenDocument(int kind) {
        }

        public Intent createIntent(Context context, Object mimeTypes) {
            return new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, (String[]) mimeTypes)
                    .setType("*/*");
        }

        public Uri parseResult(int resultCode, Intent intent) {
            return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        }
    }
}
