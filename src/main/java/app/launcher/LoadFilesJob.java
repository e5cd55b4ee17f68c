/*
 * Background job that turns the stored history into displayable rows. It checks each record's URI
 * by asking for its display name and size. A record where either lookup fails or comes back empty
 * is deleted from the table. Every other record becomes a FileItem with the name, a formatted size
 * and a relative open time spaced by the Pangu passes. The list is posted as a FetchFinishedEvent
 * on fetchResult, which HistoryLambda turns into screen rows.
 */
package app.launcher;

import android.app.Application;
import android.net.Uri;
import android.text.format.DateUtils;
import android.text.format.Formatter;

import kotlin.collections.CollectionsKt;

import continuation.Resumable;

import kotlin.Unit;

import entity.FileEntry;

import kotlin.jvm.functions.Function2;

import filemodel.FileItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.AppUtils;

import ext.Extensions;
import job.Scope;

import spacing.Pangu;

import suspending.SuspendBlock;

public final class LoadFilesJob extends SuspendBlock implements Function2 {
    public final LauncherViewModel viewModel;

    public LoadFilesJob(LauncherViewModel launcherViewModel, Resumable continuation) {
        super(continuation);
        this.viewModel = launcherViewModel;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        LoadFilesJob loadFilesJob = new LoadFilesJob(this.viewModel, continuation);
        return loadFilesJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadFilesJob loadFilesJob = (LoadFilesJob) create((Scope) obj, (Resumable) obj2);
        Unit unit = Unit.INSTANCE;
        loadFilesJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Extensions.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        LauncherViewModel launcherViewModel = this.viewModel;
        // getAllFiles returns a list, so deleting rows inside the loop does not disturb this
        // iteration.
        Iterator it = launcherViewModel.dao.getAllFiles().iterator();
        while (it.hasNext()) {
            FileEntry record = (FileEntry) it.next();
            Uri uri = Uri.parse(record.fileUri);
            String name = null;
            String size = null;
            try {
                Application application = launcherViewModel.getApplication();
                AppUtils.checkNotNullExpression(uri, "fileUri");
                String displayName = AppUtils.getDisplayName(application, uri);
                // The size lookup has its own try, so a size failure leaves size null while name
                // is still set; the record is dropped below either way.
                try {
                    Application application2 = launcherViewModel.getApplication();
                    long fileSize = AppUtils.getFileSize(launcherViewModel.getApplication(), uri);
                    size = Formatter.formatFileSize(application2, fileSize);
                } catch (Exception e) {
                }
                name = displayName;
            } catch (Exception e2) {
            }
            // Records whose file can no longer be read are dropped.
            if (name == null || name.length() == 0 || size == null || size.length() == 0) {
                launcherViewModel.dao.deleteFile(record);
            } else {
                // The time is relative to now; for example, a record opened an hour ago reads like
                // "1 hour ago".
                String string = DateUtils.getRelativeTimeSpanString(record.openTime).toString();
                AppUtils.checkNotNullParameter(string, "<this>");
                // Each "$1 $2" pass inserts one space between the two captured groups of every
                // match, while the "$1$3$5" passes rebuild a match from groups 1, 3 and 5,
                // dropping groups 2 and 4.
                String pass1 = Pangu.CJK_THEN_QUOTE.matcher(string).replaceAll("$1 $2");
                String pass2 = Pangu.QUOTE_THEN_CJK.matcher(pass1).replaceAll("$1 $2");
                String pass3 = Pangu.INSIDE_QUOTES.matcher(pass2).replaceAll("$1$3$5");
                String pass4 = Pangu.CJK_BRACKETS_CJK.matcher(pass3).replaceAll("$1 $2 $4");
                // The bracket passes run only when the pass for a bracketed part changed nothing.
                if (pass3.equals(pass4)) {
                    pass4 = Pangu.CJK_THEN_OPEN.matcher(pass4).replaceAll("$1 $2");
                    pass4 = Pangu.CLOSE_THEN_CJK.matcher(pass4).replaceAll("$1 $2");
                }
                String pass5 = Pangu.INSIDE_BRACKETS.matcher(pass4).replaceAll("$1$3$5");
                String pass6 = Pangu.LATIN_THEN_OPEN_CJK.matcher(pass5).replaceAll("$1 $2");
                // This pass keeps groups 1 and 3 with a space between them and drops group 2.
                String pass7 = Pangu.CJK_CLOSE_THEN_LATIN.matcher(pass6).replaceAll("$1 $3");
                String pass8 = Pangu.CJK_THEN_LATIN.matcher(pass7).replaceAll("$1 $2");
                String pass9 = Pangu.LATIN_THEN_CJK.matcher(pass8).replaceAll("$1 $2");
                AppUtils.checkNotNullExpression(pass9, "Pangu().spacingText(this)");
                AppUtils.checkNotNullExpression(uri, "fileUri");
                arrayList.add(new FileItem(uri, name, size, pass9));
            }
        }
        // With no usable records an empty list is posted, which HistoryLambda shows as the
        // empty-history row.
        List list = arrayList.isEmpty() ? CollectionsKt.emptyList() : arrayList;
        FetchFinishedEvent fetchFinishedEvent = new FetchFinishedEvent(list);
        launcherViewModel.fetchResult.post(fetchFinishedEvent, false);
        return Unit.INSTANCE;
    }
}
