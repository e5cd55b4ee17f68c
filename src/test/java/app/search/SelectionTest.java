/*
 * Robolectric tests of picking lines in the viewer. A long press starts a selection with a
 * vibration, and later taps add or drop lines. The bar in place of the toolbar shows the count,
 * and copy-all puts the chosen lines on the clipboard in file order. Each test opens a small file
 * through the shared helpers, taps rows by adapter position and reads them back as joined shown
 * texts, where a selected row shows without its number text.
 */
package app.search;

import static io.github.fensalio.loglog.AppTesting.file;
import static io.github.fensalio.loglog.AppTesting.idle;
import static io.github.fensalio.loglog.AppTesting.list;
import static io.github.fensalio.loglog.AppTesting.row;
import static io.github.fensalio.loglog.AppTesting.rows;
import static io.github.fensalio.loglog.AppTesting.start;
import static io.github.fensalio.loglog.AppTesting.texts;
import static io.github.fensalio.loglog.AppTesting.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.app.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {
    /**
     * Rows of the four-line file with nothing selected: each line with its 1-based number, between
     * a blank head row and a blank tail row, so position n holds line n.
     */
    static final List<String> ALL = List.of("", "l1|1", "l2|2", "l3|3", "l4|4", "");

    /**
     * Clicks or long-clicks the row at an adapter position, then idles so the app's reaction is
     * done before the caller asserts.
     */
    static void tap(MainActivity activity, int position, boolean longPress) throws Exception {
        View row = row(activity, position);
        if (longPress) {
            row.performLongClick();
        } else {
            row.performClick();
        }
        idle();
    }

    /** What shows in place of the toolbar: the toolbar, the search bar or the selection bar. */
    static String bar(MainActivity activity) {
        LineViewerFragment viewer = (LineViewerFragment) top(activity);
        // The toolbar is checked first, then the search bar; when neither shows, the selection
        // bar's shown texts, such as the count "2", are joined with "|".
        return viewer.getToolbar().isShown() ? "toolbar" : viewer.binding.searchBar.isShown() ? "search"
                : String.join("|", texts(viewer.binding.multiSelectionBar));
    }

    @Test
    public void aLongPressSelectsTapsAddAndCopyAllCopiesInLineOrder() throws Exception {
        MainActivity activity = start(file("app.log", "l1\nl2\nl3\nl4\n"));
        // Position 3 is line l3; the long press must vibrate for 32 ms, show the count 1 and show
        // the row's selected mark.
        tap(activity, 3, true);
        assertEquals(32, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals("1", bar(activity));
        assertTrue(row(activity, 3).findViewById(R.id.selected).isShown());
        // A plain tap while selecting adds l1, and both selected rows lose their number text, so
        // they read "l1" and "l3".
        tap(activity, 1, false);
        assertEquals(List.of("", "l1", "l2|2", "l3", "l4|4", ""), rows(activity));
        assertEquals("2", bar(activity));

        activity.findViewById(R.id.multi_selection_copy_all).performClick();
        // Copy all joins the chosen lines with a newline in file order, so l1 comes before l3
        // although l3 was chosen first.
        assertEquals("l1\nl3", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        // Closing the bar drops the whole selection and brings back the toolbar and every number.
        activity.findViewById(R.id.multi_selection_close).performClick();
        idle();
        assertEquals("toolbar", bar(activity));
        assertEquals(ALL, rows(activity));
    }

    @Test
    public void aTapOpensTheLineWholeAndBackReturnsToTheSamePlace() throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 200; i++) {
            text.append("line ").append(i).append(" ").append("x".repeat(300)).append('\n');
        }
        MainActivity activity = start(file("long.log", text.toString()));
        View list = list(activity);
        long time = SystemClock.uptimeMillis();
        // A slow drag from y 1500 up to y 100 scrolls the long list well past its head before a
        // row is tapped.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 1500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 5000, MotionEvent.ACTION_UP, 10, 100, 0));
        idle();
        List<String> rows = rows(activity);
        // The second child joins its line text and its number with "|", so shown holds the text
        // and then the number, which must be past 10 to prove the list scrolled.
        String[] shown = rows.get(1).split("\\|");
        assertTrue(rows.get(0), Integer.parseInt(shown[1]) > 10);
        ((ViewGroup) list).getChildAt(1).performClick();
        idle();
        assertTrue(top(activity) instanceof LineDetailFragment);
        assertEquals(List.of(shown[0], "Line " + shown[1], "long.log"), texts(top(activity).getView()));
        assertEquals("line " + shown[1] + " " + "x".repeat(300), shown[0]);
        activity.onBackPressed();
        idle();
        // Back must give the same rows as before the tap, so the scroll position survives the
        // detail screen.
        assertEquals(rows, rows(activity));
    }

    @Test
    public void aSecondTapDeselectsAndTheLastOneLeavesTheModeToTheSearchBar() throws Exception {
        MainActivity activity = start(file("app.log", "l1\nl2\nl3\nl4\n"));
        ((LineViewerFragment) top(activity)).getToolbar().findViewById(R.id.search).performClick();
        idle();
        tap(activity, 2, true);
        tap(activity, 3, false);
        assertEquals("2", bar(activity));
        tap(activity, 2, false);
        assertEquals("1", bar(activity));
        // Tapping a selected row drops it; dropping the last one leaves selection mode for the
        // search bar that was open, with every number back.
        tap(activity, 3, false);
        assertEquals("search", bar(activity));
        assertEquals(ALL, rows(activity));
        // Once the mode is left, a plain tap opens the line instead of selecting it.
        tap(activity, 2, false);
        assertTrue(top(activity) instanceof LineDetailFragment);
    }
}
