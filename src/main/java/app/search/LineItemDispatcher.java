package app.search;

import adapter.HolderAdapter;

import io.github.fensalio.loglog.module.line.holder.LineHolder;
import io.github.fensalio.loglog.module.line.holder.LineWrapHolder;

import prefs.Settings;

/**
 * Shows lines wrapped or on one line each, as the wrap text setting says.
 */
public final class LineItemDispatcher implements HolderAdapter.Dispatcher {
    @Override
    public Class dispatch(Object item) {
        // The setting is read on every call, so a change applies to rows made afterwards.
        return Settings.isWrapText() ? LineWrapHolder.class : LineHolder.class;
    }
}
