// Stand-in for Material Components' MaterialAlertDialogBuilder: builds a platform alert dialog from its params.
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public final class MaterialAlertDialogBuilder {
    public final AlertController.AlertParams b;

    public MaterialAlertDialogBuilder(Context context) {
        b = new AlertController.AlertParams(context);
    }

    /** Sets the title. */
    public MaterialAlertDialogBuilder c(CharSequence title) {
        b.d = title;
        return this;
    }

    /** Builds the dialog. */
    public AlertDialog a() {
        // Only title, message, positive button and cancelability carry over.
        return new AlertDialog.Builder(b.a)
                .setTitle(b.d)
                .setMessage(b.f)
                .setPositiveButton(b.g, b.h)
                .setCancelable(b.k)
                .create();
    }
}
