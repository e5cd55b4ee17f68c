package holderclick;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.github.fensalio.loglog.module.base.holder.BaseHolder;
import io.github.fensalio.loglog.module.line.holder.BaseLineHolder;

import licensemodel.LicenseItem;

/**
 * A click on a row: code 1 a licence, which opens its text; code 2 a line, which goes to the line
 * row's click listener.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final BaseHolder holder;
    public final int code;
    /**
     * This is a LicenseItem when code is 1. Otherwise it is the item handed to the line listener.
     */
    public final Object item;

    public HolderClickListener(BaseHolder holder, int code, Object item) {
        this.holder = holder;
        this.code = code;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Any code other than 1 casts holder to BaseLineHolder, so that holder must be a line row.
        if (code == 1) {
            // The url must parse as a Uri that some app can open with a view intent.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((LicenseItem) item).url)));
        } else {
            ((BaseLineHolder) holder).clickListener.invoke(item, holder.getAdapterPosition());
        }
    }
}
