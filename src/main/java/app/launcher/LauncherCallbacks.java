/*
 * Gathers three callbacks for one LauncherFragment: the result of the document picker, the setup
 * of each bound file row, and clicks on the toolbar menu. The picked URI goes to openFile as an
 * ordinary open. Each file row gets its click listeners wired back to the fragment. The menu opens
 * either the licenses screen or a new window of the app.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toolbar;

import androidx.activity.result.ActivityResultCallback;

import adapter.BindCallback;

import base.BaseFragment;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.app.MainActivity;
import io.github.fensalio.loglog.module.base.holder.BaseHolder;
import io.github.fensalio.loglog.module.launcher.holder.FileHolder;

import licenses.LicensesFragment;

import kotlin.jvm.JvmClassMappingKt;
import util.AppUtils;

import shared.FragmentLambda;

public final class LauncherCallbacks implements Toolbar.OnMenuItemClickListener, BindCallback, ActivityResultCallback {

    public final LauncherFragment fragment;

    public LauncherCallbacks(LauncherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The picker hands back null when nothing was chosen, and openFile ignores a null URI.
        Uri uri = (Uri) obj;
        int REQUEST_NONE = LauncherFragment.REQUEST_NONE;
        LauncherFragment launcherFragment = this.fragment;
        AppUtils.checkNotNullParameter(launcherFragment, "this$0");
        launcherFragment.openFile(false, uri);
    }

    @Override
    public void onBind(BaseHolder baseHolder) {
        FileHolder fileHolder = (FileHolder) baseHolder;
        int REQUEST_NONE = LauncherFragment.REQUEST_NONE;
        LauncherFragment launcherFragment = this.fragment;
        AppUtils.checkNotNullParameter(launcherFragment, "this$0");
        // Listeners are set anew on every bind, so a recycled holder points at this fragment; a
        // subtitle tap runs the file-open branch of HistoryLambda.
        fileHolder.subtitleListener = new HistoryLambda(launcherFragment, 0);
        fileHolder.itemListener = new FragmentLambda(launcherFragment, 2);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int REQUEST_NONE = LauncherFragment.REQUEST_NONE;
        BaseFragment launcherFragment = this.fragment;
        AppUtils.checkNotNullParameter(launcherFragment, "this$0");
        int itemId = menuItem.getItemId();
        if (itemId != R.id.licenses) {
            if (itemId == R.id.new_window) {
                Context context = launcherFragment.getContextNonNull();
                Intent intent = new Intent(context, MainActivity.class);
                // Opens the activity as a separate task window.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Combined with NEW_DOCUMENT, MULTIPLE_TASK makes a new task each time instead of
                // reusing an existing one, so repeated taps open further windows.
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                intent.putExtra("extra_is_new_window", true);
                context.startActivity(intent);
            }
        } else {
            launcherFragment.startFragment(JvmClassMappingKt.getKotlinClass(LicensesFragment.class), null);
        }
        // Returns true for every menu item, including ids it does not handle.
        return true;
    }
}
