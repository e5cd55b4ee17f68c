/*
 * Routes a click on a history row to one of the holder's two callbacks, chosen by code. The
 * holder, item and code are fixed when the listener is made, so one listener serves one view of
 * one bound row.
 */
package fileclick;

import android.view.View;

import filemodel.FileItem;

import io.github.fensalio.loglog.module.launcher.holder.FileHolder;

/**
 * A click on a history row: code 0 its remove icon, code 1 the row.
 */
public final class FileClickListener implements View.OnClickListener {
    public final FileHolder holder;
    public final FileItem item;
    public final int code;

    public FileClickListener(FileHolder holder, FileItem item, int code) {
        this.holder = holder;
        this.item = item;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 0) {
            // getAdapterPosition is read at click time, so a row that has moved since it was bound
            // still reports where it is now.
            holder.itemListener.invoke(item, holder.getAdapterPosition());
        } else {
            // Any code other than 0 lands here and passes on only the file's Uri.
            holder.subtitleListener.invoke(item.uri);
        }
    }
}
