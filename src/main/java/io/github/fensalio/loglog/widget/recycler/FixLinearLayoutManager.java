/*
 * Gives lists a LinearLayoutManager built with the library's defaults; only a constructor is
 * declared here.
 */
package io.github.fensalio.loglog.widget.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The app's vertical list layout.
 */
public final class FixLinearLayoutManager extends LinearLayoutManager {
    public FixLinearLayoutManager(Context context) {
        super(context);
    }
}
