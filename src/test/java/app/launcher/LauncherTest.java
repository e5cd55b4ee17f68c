/*
 * Drives the launcher screen of MainActivity under Robolectric and checks the recorded file
 * history through the database DAO. It checks the launcher's starting texts and menu. Picking a
 * file through the document picker records its URI and opens it in the line viewer, while a
 * cancelled pick changes nothing. The history is listed newest first, a tapped row is reopened and
 * moves to the top, and a row's remove icon deletes its record. Records whose file is gone are
 * dropped on load, and recording keeps one row per URI up to 128 rows.
 */
package app.launcher;

import static io.github.fensalio.loglog.AppTesting.file;
import static io.github.fensalio.loglog.AppTesting.idle;
import static io.github.fensalio.loglog.AppTesting.row;
import static io.github.fensalio.loglog.AppTesting.rows;
import static io.github.fensalio.loglog.AppTesting.start;
import static io.github.fensalio.loglog.AppTesting.texts;
import static io.github.fensalio.loglog.AppTesting.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.search.LineViewerFragment;

import entity.FileEntry;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.app.MainActivity;
import io.github.fensalio.loglog.database.DB;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * URIs are returned in the DAO's order; the tests below expect newest first.
     */
    static List<String> history() {
        ArrayList<String> uris = new ArrayList<>();
        for (Object entry : DB.INSTANCE.fileDao().getAllFiles()) {
            uris.add(((FileEntry) entry).fileUri);
        }
        return uris;
    }

    /** Opens a file through the open button and the document picker. */
    static void pick(MainActivity activity, Uri uri) throws Exception {
        activity.findViewById(R.id.open).performClick();
        // The open button must start the document picker for a result. The test then answers that
        // request itself.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // A null uri is answered as a cancel with no data; any other uri is answered as RESULT_OK
        // with the uri as data.
        shadowOf(activity).receiveResult(picker.intent, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(uri));
        idle();
    }

    @Test
    public void startsOnTheLauncherWithItsMenuAndTheEmptyHistory() throws Exception {
        MainActivity activity = start(null);
        assertTrue(top(activity) instanceof LauncherFragment);
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Log file viewer"));
        assertTrue(texts.toString(), texts.contains("No files opened yet"));
        LauncherFragment launcher = (LauncherFragment) top(activity);
        assertEquals("New window", launcher.getToolbar().getMenu().findItem(R.id.new_window).getTitle());
        assertEquals("Licenses", launcher.getToolbar().getMenu().findItem(R.id.licenses).getTitle());
    }

    @Test
    public void thePickedFileIsRecordedAndOpensAndACancelledPickDoesNothing() throws Exception {
        MainActivity activity = start(null);
        pick(activity, null);
        assertTrue(top(activity) instanceof LauncherFragment);
        assertTrue(history().isEmpty());

        Uri uri = file("app.log", "first\nsecond\n");
        pick(activity, uri);
        assertTrue(top(activity) instanceof LineViewerFragment);
        // The viewer's rows read as text|line number, and the list begins and ends with an empty
        // row.
        assertEquals(List.of("", "first|1", "second|2", ""), rows(activity));
        assertEquals(List.of(uri.toString()), history());
    }

    @Test
    public void historyListsNewestFirstAndATappedRowMovesToTheTopAndOpens() throws Exception {
        MainActivity activity = start(null);
        Uri older = file("older.log", "a\n");
        Uri newer = file("newer.log", "bb\n");
        pick(activity, older);
        activity.onBackPressed();
        // The pause keeps the two picks apart in time; the newest-first check below relies on
        // newer being recorded later.
        Thread.sleep(5);
        pick(activity, newer);
        activity.onBackPressed();
        idle();
        assertTrue(top(activity) instanceof LauncherFragment);
        List<String> rows = rows(activity);
        // Two file rows sit between the first and last rows of the list.
        assertEquals(rows.toString(), 4, rows.size());
        // Each row reads as name|size followed by more text. newer.log holds "bb\n", 3 bytes;
        // older.log holds "a\n", 2 bytes.
        assertTrue(rows.get(1), rows.get(1).matches("newer\\.log\\|3 B · .+"));
        assertTrue(rows.get(2), rows.get(2).startsWith("older.log|2 B · "));

        Thread.sleep(5);
        // Row 2 is older.log. Opening it again records it anew, so it becomes the newest entry in
        // the history.
        row(activity, 2).performClick();
        idle();
        assertTrue(top(activity) instanceof LineViewerFragment);
        assertEquals(List.of(older.toString(), newer.toString()), history());
    }

    @Test
    public void removeDeletesARecordAndTheListReloads() throws Exception {
        MainActivity activity = start(null);
        pick(activity, file("kept.log", "x\n"));
        activity.onBackPressed();
        Thread.sleep(5);
        pick(activity, file("removed.log", "y\n"));
        activity.onBackPressed();
        idle();
        // Row 1 is the newest file, removed.log, so its remove icon deletes that record.
        row(activity, 1).findViewById(R.id.remove).performClick();
        idle();
        assertEquals(1, history().size());
        // After the reload, kept.log moves up into row 1.
        assertTrue(rows(activity).get(1).startsWith("kept.log|"));
    }

    @Test
    public void unreadableRecordsAreDroppedWhenTheListLoads() throws Exception {
        Uri gone = file("gone.log", "x\n");
        MainActivity activity = start(null);
        pick(activity, gone);
        activity.onBackPressed();
        // With the file deleted, the next load finds its record unreadable and drops it, leaving
        // the empty-history text.
        new File(gone.getPath()).delete();
        ((LauncherFragment) top(activity)).getPreviousViewModel().loadFiles();
        idle();
        assertTrue(history().isEmpty());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("No files opened yet"));
    }

    @Test
    public void recordingKeepsOneRowPerUriAndAtMost128Rows() throws Exception {
        MainActivity activity = start(null);
        LauncherViewModel viewModel = ((LauncherFragment) top(activity)).getPreviousViewModel();
        Uri first = file("first.log", "x\n");
        viewModel.recordFile(first);
        // Recording the same URI a second time must not add a second row.
        viewModel.recordFile(first);
        idle();
        assertEquals(List.of(first.toString()), history());
        // With first and these 130 URIs there are 131 distinct ones. The cap of 128 keeps the
        // newest, 129.log down to 2.log, and drops first, 0.log and 1.log.
        for (int i = 0; i < 130; i++) {
            viewModel.recordFile(Uri.parse("file:///data/" + i + ".log"));
            // Each record is written before the next, and the 1 ms pause gives each one a later
            // time than the last.
            idle();
            Thread.sleep(1);
        }
        List<String> history = history();
        assertEquals(128, history.size());
        assertEquals("file:///data/129.log", history.get(0));
        assertEquals("file:///data/2.log", history.get(127));
    }
}
