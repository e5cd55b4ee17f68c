/*
 * Robolectric tests of the main activity's menus and entry points: the licences screen and its
 * links, a new window as a separate task, a file opened by another app's view intent, and the
 * registry of live activities. Started intents are read from Robolectric's shadow rather than
 * followed.
 */
package io.github.fensalio.loglog.app;

import static io.github.fensalio.loglog.AppTesting.file;
import static io.github.fensalio.loglog.AppTesting.idle;
import static io.github.fensalio.loglog.AppTesting.row;
import static io.github.fensalio.loglog.AppTesting.rows;
import static io.github.fensalio.loglog.AppTesting.start;
import static io.github.fensalio.loglog.AppTesting.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.launcher.LauncherFragment;
import app.search.LineViewerFragment;

import entity.FileEntry;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.database.DB;

import java.util.List;

import licenses.LicensesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import registry.ActivityRegistry;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Runs a launcher toolbar action by id, as picking it from the menu would, then idles; the
     * cast needs the launcher on top.
     */
    static void menu(MainActivity activity, int itemId) throws Exception {
        LauncherFragment launcher = (LauncherFragment) top(activity);
        launcher.getToolbar().getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    @Test
    public void licensesListsTheShippedLibrariesAndARowOpensItsLicence() throws Exception {
        MainActivity activity = start(null);
        menu(activity, R.id.licenses);
        assertTrue(top(activity) instanceof LicensesFragment);
        List<String> rows = rows(activity);
        // The message prints every row if an entry is absent; each row joins the library name and
        // its licence with "|".
        assertTrue(rows.toString(), rows.contains("Kotlin Standard Library|Apache License 2.0"));
        assertTrue(rows.toString(), rows.contains("Aho-Corasick (org.ahocorasick)|Apache License 2.0"));

        // Row 1 must be an Apache-licensed entry; its click must start a view intent for the
        // licence link, which the test reads instead of opening.
        row(activity, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.apache.org/licenses/LICENSE-2.0", opened.getDataString());

        activity.onBackPressed();
        idle();
        assertTrue(top(activity) instanceof LauncherFragment);
    }

    @Test
    public void newWindowStartsASecondTaskThatKnowsIt() throws Exception {
        MainActivity activity = start(null);
        menu(activity, R.id.new_window);
        Intent window = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), window.getComponent().getClassName());
        // The flags must match exactly, new document and multiple task and nothing else, so each
        // new window gets its own task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, window.getFlags());
        assertTrue(window.getBooleanExtra("extra_is_new_window", false));

        // Starting the recorded intent checks that the second window opens on the launcher and
        // that back closes it at once.
        MainActivity second = Robolectric.buildActivity(MainActivity.class, window).setup().get();
        idle();
        assertTrue(top(second) instanceof LauncherFragment);
        second.onBackPressed();
        assertTrue(second.isFinishing());
    }

    @Test
    public void aViewIntentOpensTheFileRecordsItAndBackFinishes() throws Exception {
        Uri uri = file("outside.log", "from another app\n");
        MainActivity activity = start(uri);
        assertTrue(top(activity) instanceof LineViewerFragment);
        assertEquals(List.of("", "from another app|1", ""), rows(activity));
        // The file opened from outside is also recorded: the first stored entry holds the same uri
        // string.
        assertEquals(uri.toString(), ((FileEntry) DB.INSTANCE.fileDao().getAllFiles().get(0)).fileUri);

        // Back finishes the activity instead of returning to the launcher.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activitiesAreRegisteredWhileTheyLive() throws Exception {
        // With no intent given, the activity must join the registry once set up and leave it on
        // destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ActivityRegistry.activities.contains(controller.get()));
        controller.destroy();
        assertFalse(ActivityRegistry.activities.contains(controller.get()));
    }
}
