/*
 * Drives the line viewer's search mode under Robolectric. Opening search hides the toolbar, shows
 * the search bar and keyboard, and shows a dialog about volume keys only the first time. Typed
 * text marks every match with spans and shows "current / total". The buttons and volume keys step
 * through the matches, and a snackbar continues from the other end once an end is passed. The step
 * buttons are enabled and tinted only while there are matches. Starting a new search stops a
 * running one, and the old search's late count is ignored.
 */
package app.search;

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

import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.app.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import model.LineItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import span.CurrentMatchSpan;
import span.MatchSpan;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /** 80 lines: "err" three times on line 4, once on line 11, twice on line 71, nowhere else. */
    static MainActivity open() throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 80; i++) {
            // "err one err two err" has matches at 0, 8 and 16, "an err here" at 3, and "err err"
            // at 0 and 4: six in all.
            text.append(i == 4 ? "err one err two err" : i == 11 ? "an err here" : i == 71 ? "err err" : "line " + i);
            text.append('\n');
        }
        return start(file("search.log", text.toString()));
    }

    /** Taps the search icon, then types text when it is not null. */
    static LineViewerFragment type(MainActivity activity, String text) throws Exception {
        LineViewerFragment viewer = (LineViewerFragment) top(activity);
        // The search icon is tapped only outside search mode, so later calls keep using the same
        // open bar.
        if (!viewer.searchMode) {
            tap(activity.findViewById(R.id.search));
        }
        if (text != null) {
            // Text is set straight into the search field, and idle() then lets the search finish.
            viewer.binding.searchEdit.setText(text);
            idle();
        }
        return viewer;
    }

    static void tap(View view) throws Exception {
        view.performClick();
        idle();
    }

    static String hint(LineViewerFragment viewer) {
        return viewer.binding.searchHint.getText().toString();
    }

    /** The marked characters of a line on screen: "s-e" for a match, "[s-e]" for the current one. */
    static String marks(MainActivity activity, int line) {
        CharSequence text = ((TextView) row(activity, line).findViewById(R.id.line)).getText();
        StringBuilder marks = new StringBuilder();
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            // Only MatchSpan and CurrentMatchSpan count; other spans on the line are ignored.
            for (Object span : spanned.getSpans(0, text.length(), Object.class)) {
                String range = spanned.getSpanStart(span) + "-" + spanned.getSpanEnd(span);
                if (span instanceof MatchSpan) {
                    assertEquals(activity.getColor(R.color.text_color_highlight), ((MatchSpan) span).color);
                    marks.append(' ').append(range);
                } else if (span instanceof CurrentMatchSpan) {
                    marks.append(" [").append(range).append(']');
                }
            }
        }
        // trim drops the leading space that every appended mark starts with.
        return marks.toString().trim();
    }

    static View view(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // A depth-first walk that returns the first TextView whose text matches exactly; it is
        // used to find the snackbar's action.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = view(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static boolean keyboardShown(MainActivity activity) {
        return shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible();
    }

    static void key(MainActivity activity, int keyCode) throws Exception {
        // Down and up are sent together as one full key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
    }

    @Test
    public void searchMarksEveryMatchAndStepsThroughThemWithButtonsAndVolumeKeys() throws Exception {
        MainActivity activity = open();
        LineViewerFragment viewer = type(activity, null);
        assertEquals(View.GONE, viewer.getToolbar().getVisibility());
        assertEquals(View.VISIBLE, viewer.binding.searchBar.getVisibility());
        assertTrue(keyboardShown(activity));
        // The dialog about searching with the volume keys is shown when search first opens.
        assertEquals(activity.getString(R.string.dialog_message_search_by_volume),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        type(activity, "err");
        // The first match becomes current, and the total counts matches on every line.
        assertEquals("1 / 6", hint(viewer));
        assertEquals("[0-3] 8-11 16-19", marks(activity, 4));
        assertEquals("3-6", marks(activity, 11));
        assertEquals("", marks(activity, 5));
        tap(viewer.binding.searchNext);
        assertEquals("2 / 6", hint(viewer));
        assertEquals("0-3 [8-11] 16-19", marks(activity, 4));
        key(activity, KeyEvent.KEYCODE_VOLUME_DOWN);
        key(activity, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals("4 / 6", hint(viewer));
        assertEquals("[3-6]", marks(activity, 11));
        // Volume up steps back one match.
        key(activity, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals("3 / 6", hint(viewer));

        tap(viewer.binding.searchClose);
        assertEquals(View.VISIBLE, viewer.getToolbar().getVisibility());
        assertEquals(View.GONE, viewer.binding.searchBar.getVisibility());
        assertFalse(keyboardShown(activity));
        // Closing search clears the marks as well as restoring the toolbar.
        assertEquals("", marks(activity, 4));
        type(activity, null);
        // Reopening search adds no new dialog; only the first one has been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void matchesAreNumberedAcrossLinesAndOverlappingOnesAreDropped() throws Exception {
        // Matches are taken left to right without overlap. In "aaaa" the candidates at 1 and 3 are
        // dropped, leaving 0-2 and 2-4, plus 5-7 in "aa". In "aaa" only 0-2 remains, making four
        // in all.
        MainActivity activity = start(file("overlap.log", "aaaa aa\nb\naaa\n"));
        LineViewerFragment viewer = type(activity, "aa");
        List<String> steps = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // The state is recorded before each tap, so the four entries show matches 1 through 4.
            steps.add(hint(viewer) + " " + marks(activity, 1) + " | " + marks(activity, 3));
            tap(viewer.binding.searchNext);
        }
        assertEquals(List.of("1 / 4 [0-2] 2-4 5-7 | 0-2", "2 / 4 0-2 [2-4] 5-7 | 0-2",
                "3 / 4 0-2 2-4 [5-7] | 0-2", "4 / 4 0-2 2-4 5-7 | [0-2]"), steps);
    }

    @Test
    public void pastEitherEndTheSnackbarContinuesFromTheOtherEnd() throws Exception {
        MainActivity activity = open();
        LineViewerFragment viewer = type(activity, "err");
        // Going back from the first match keeps 1 / 6 and shows a snackbar offering to continue
        // from the bottom.
        tap(viewer.binding.searchPrev);
        assertEquals("1 / 6", hint(viewer));
        tap(view(activity.getWindow().getDecorView(), activity.getString(R.string.snack_search_from_the_bottom)));
        assertEquals("6 / 6", hint(viewer));
        assertTrue(rows(activity).toString(), rows(activity).contains("err err|71"));
        assertEquals("0-3 [4-7]", marks(activity, 71));

        // Going forward from the last match likewise stays put and offers to continue from the
        // top.
        tap(viewer.binding.searchNext);
        assertEquals("6 / 6", hint(viewer));
        tap(view(activity.getWindow().getDecorView(), activity.getString(R.string.snack_search_from_the_top)));
        assertEquals("1 / 6", hint(viewer));
        assertEquals("[0-3] 8-11 16-19", marks(activity, 4));
    }

    @Test
    public void theButtonsFollowTheCountAndEmptyTextClearsEverything() throws Exception {
        MainActivity activity = open();
        LineViewerFragment viewer = type(activity, null);
        int off = activity.getColor(R.color.icon_tint_default);
        int on = activity.getColor(R.color.icon_tint_active);
        // The cases are no text yet, a match, no match, a match again, and cleared text.
        for (String text : new String[] {null, "err", "nowhere", "err", ""}) {
            type(activity, text);
            boolean found = "err".equals(text);
            assertEquals(found, viewer.binding.searchNext.isEnabled());
            assertEquals(found, viewer.binding.searchPrev.isEnabled());
            assertEquals(found ? on : off, viewer.binding.searchNext.getImageTintList().getDefaultColor());
            assertEquals(found ? on : off, viewer.binding.searchPrev.getImageTintList().getDefaultColor());
            // "0 / 0" appears only for text that has no match; no text or empty text leaves the
            // hint blank.
            assertEquals(found ? "1 / 6" : "nowhere".equals(text) ? "0 / 0" : "", hint(viewer));
            assertEquals(found ? "[0-3] 8-11 16-19" : "", marks(activity, 4));
        }
    }

    @Test
    public void aNewSearchStopsTheRunningOneWhoseLateCountIsIgnored() throws Exception {
        MainActivity activity = open();
        LineViewerFragment viewer = type(activity, null);
        CountDownLatch reached = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // get blocks at index 1023 until released, so the search can be paused partway through.
        ArrayList<Object> lines = new ArrayList<Object>() {
            @Override
            public Object get(int index) {
                if (index == 1023) {
                    reached.countDown();
                    try {
                        release.await();
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return super.get(index);
            }
        };
        for (int i = 0; i < 3000; i++) {
            lines.add(new LineItem(i, "err"));
        }
        // The search must run on another thread: the test thread waits on reached while get(1023)
        // blocks.
        viewer.getViewModel().search("err", lines);
        reached.await();
        // Typing starts a new search over the file's lines while the first search is still paused.
        viewer.binding.searchEdit.setText("one");
        release.countDown();
        idle();
        assertEquals("1 / 1", hint(viewer));
        assertEquals("[4-7]", marks(activity, 4));
        // Item 1023 was marked before the pause, but item 1024 has no spans, so the old search
        // stopped once it was released.
        assertFalse(((LineItem) lines.get(1023)).spans.isEmpty());
        assertTrue(((LineItem) lines.get(1024)).spans.isEmpty());
    }
}
