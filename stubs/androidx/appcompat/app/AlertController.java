// Stand-in for AppCompat's AlertController: holds the params an alert dialog is built from.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertController {
    /** What an alert dialog is built from. */
    public static final class AlertParams {
        public final Context a;
        /** Title. */
        public CharSequence d;
        /** Message. */
        public CharSequence f;
        /** Positive button text and listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** Whether back or a touch outside dismisses it. */
        public boolean k;

        public AlertParams(Context context) {
            this.a = context;
        }
    }
}
