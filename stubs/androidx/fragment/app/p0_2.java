// Stand-in for androidx.activity's OpenDocument contract: the document picker intent for the given mime types, and the picked Uri (null when cancelled).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class p0_2 {
    public p0_2(int kind) {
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
