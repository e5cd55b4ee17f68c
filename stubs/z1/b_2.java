// Stand-in for Material Components' MaterialAlertDialogBuilder: builds a platform alert dialog from its params.
package z1;

import android.app.AlertDialog;
import android.content.Context;

import e.d_2;

public final class b_2 {
    public final d_2 b;

    public b_2(Context context) {
        b = new d_2(context);
    }

    /** Sets the title. */
    public b_2 c(CharSequence title) {
        b.d = title;
        return this;
    }

    /** Builds the dialog. */
    public AlertDialog a() {
        return new AlertDialog.Builder(b.a)
                .setTitle(b.d)
                .setMessage(b.f)
                .setPositiveButton(b.g, b.h)
                .setCancelable(b.k)
                .create();
    }
}
