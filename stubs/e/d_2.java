// Stand-in for AppCompat's AlertController.AlertParams: what an alert dialog is built from.
package e;

import android.content.Context;
import android.content.DialogInterface;

public final class d_2 {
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

    public d_2(Context context) {
        this.a = context;
    }
}
