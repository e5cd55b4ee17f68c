/*
 * Drives the viewer's keyword filter screen under Robolectric. Keywords are added and removed
 * there, and "Apply filter" in its overflow menu switches the filter on or off. A line is kept
 * when it contains any keyword, and the viewer's filter icon carries a badge while the filter is
 * on. Keywords are stored per file URI and survive reopening the database, and a keyword that
 * straddles a chunk boundary is still found.
 */
package app.search;

import static io.github.fensalio.loglog.AppTesting.file;
import static io.github.fensalio.loglog.AppTesting.find;
import static io.github.fensalio.loglog.AppTesting.idle;
import static io.github.fensalio.loglog.AppTesting.row;
import static io.github.fensalio.loglog.AppTesting.rows;
import static io.github.fensalio.loglog.AppTesting.start;
import static io.github.fensalio.loglog.AppTesting.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.app.MainActivity;
import io.github.fensalio.loglog.database.DB;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    static final String LOG = "alpha one\nbeta two\ngamma three\nalpha four\n";
    /**
     * The unfiltered rows: line numbers 1 to 4 between an empty first and last row.
     */
    static final List<String> ALL = List.of("", "alpha one|1", "beta two|2", "gamma three|3", "alpha four|4", "");

    /** The filter icon of the viewer on top: its screen opens. */
    static void openFilter(MainActivity activity) throws Exception {
        ((LineViewerFragment) top(activity)).getToolbar().findViewById(R.id.filter).performClick();
        idle();
    }

    static void add(MainActivity activity, String keyword) throws Exception {
        ((TextView) activity.findViewById(R.id.keyword)).setText(keyword);
        // The add button takes the text typed into the keyword field.
        activity.findViewById(R.id.add).performClick();
        idle();
    }

    /** Taps the row's remove icon. */
    static void remove(MainActivity activity, int row) throws Exception {
        row(activity, row).findViewById(R.id.remove).performClick();
        idle();
    }

    /** Taps "Apply filter" in the filter screen's overflow menu. */
    static void toggle(MainActivity activity) throws Exception {
        ((FilterFragment) top(activity)).getToolbar().showOverflowMenu();
        idle();
        // The overflow menu shows as a popup window. Its ListView is found there, and item 0,
        // which is "Apply filter", is clicked.
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        idle();
    }

    /** Goes back to the viewer and reads whether its filter icon shows the badge. */
    static Object badge(MainActivity activity) throws Exception {
        // Leaves the filter screen first, because the badge belongs to the viewer's toolbar.
        activity.onBackPressed();
        idle();
        LineViewerFragment viewer = (LineViewerFragment) top(activity);
        // Non-null while the badge is shown and null when the filter is off, as the tests below
        // expect.
        return viewer.filterBadge.getCallback();
    }

    @Test
    public void keywordsFilterTheLinesWithTheBadgeAndStayAfterARestart() throws Exception {
        Uri uri = file("app.log", LOG);
        MainActivity activity = start(uri);
        openFilter(activity);
        // An empty keyword adds nothing, so the filter screen's list stays empty.
        add(activity, "");
        assertEquals(List.of(), rows(activity));
        add(activity, "beta");
        add(activity, "gamma");
        add(activity, "alpha");
        // Keywords are listed in the order added, so removing row 0 twice drops beta, then gamma.
        remove(activity, 0);
        remove(activity, 0);
        assertEquals(List.of("alpha"), rows(activity));
        toggle(activity);
        assertNotNull(badge(activity));
        // Filtered rows are numbered by their place in the result, so "alpha four" shows as 2.
        assertEquals(List.of("", "alpha one|1", "alpha four|2", ""), rows(activity));

        openFilter(activity);
        // A second toggle switches the filter off again.
        toggle(activity);
        assertNull(badge(activity));
        assertEquals(ALL, rows(activity));
        openFilter(activity);
        // This keyword is added while the filter is off and is still stored.
        add(activity, "delta");

        DB.INSTANCE.close();
        // A fresh DB object replaces the closed one, so the keywords shown next must come from
        // storage.
        DB.INSTANCE = new DB(RuntimeEnvironment.getApplication());
        activity = start(uri);
        openFilter(activity);
        assertEquals(List.of("alpha", "delta"), rows(activity));
    }

    @Test
    public void anyKeywordKeepsALineAndRemovingTheLastShowsAllLines() throws Exception {
        MainActivity activity = start(file("app.log", LOG));
        openFilter(activity);
        add(activity, "beta");
        add(activity, "none");
        // "none" matches no line, yet the beta and gamma lines stay: one matching keyword is
        // enough to keep a line.
        add(activity, "gamma");
        toggle(activity);
        assertNotNull(badge(activity));
        assertEquals(List.of("", "beta two|1", "gamma three|2", ""), rows(activity));

        openFilter(activity);
        // Row 2 (gamma) is removed first, so that row 0 is still beta.
        remove(activity, 2);
        remove(activity, 0);
        assertEquals(List.of("none"), rows(activity));
        // Tapping a keyword row copies it into the keyword field.
        row(activity, 0).performClick();
        assertEquals("none", ((TextView) activity.findViewById(R.id.keyword)).getText().toString());
        assertNotNull(badge(activity));
        // The filter stays on with only "none", which matches nothing, so just the empty first and
        // last rows remain.
        assertEquals(List.of("", ""), rows(activity));
        openFilter(activity);
        // Removing the last keyword switches the filter off without a toggle and shows every line
        // again.
        remove(activity, 0);
        assertNull(badge(activity));
        assertEquals(ALL, rows(activity));
    }

    @Test
    public void aKeywordIsFoundOnALineThatStraddlesTwoChunks() throws Exception {
        // 10485 lines of 100 bytes, then a line whose keyword crosses the 1 MiB chunk end.
        String straddling = "y".repeat(73) + "keyword";
        // 10485 lines of 100 bytes end at byte 1,048,500. The 73 y's put "keyword" at byte
        // 1,048,573, so "key" ends the first 1,048,576-byte chunk and "word" starts the next.
        MainActivity activity = start(file("big.log", ("x".repeat(99) + "\n").repeat(10485) + straddling + "\nkeyword 2\n"));
        openFilter(activity);
        add(activity, "keyword");
        toggle(activity);
        // Called only to return to the viewer; the badge is not checked.
        badge(activity);
        assertEquals(List.of("", straddling + "|1", "keyword 2|2", ""), rows(activity));
    }

    @Test
    public void theKeywordsOfOneFileAreNeitherShownNorAppliedForAnother() throws Exception {
        MainActivity first = start(file("app.log", LOG));
        openFilter(first);
        add(first, "alpha");
        MainActivity other = start(file("other.log", LOG));
        openFilter(other);
        // The filter screen for other.log shows none of app.log's keywords.
        assertEquals(List.of(), rows(other));
        add(other, "beta");
        toggle(other);
        badge(other);
        assertEquals(List.of("", "beta two|1", ""), rows(other));
        // first's alpha was added but never applied, and other's applied beta must not reach
        // first's viewer, so every line still shows.
        first.onBackPressed();
        idle();
        assertEquals(ALL, rows(first));
    }
}
