/*
 * Robolectric tests of the line viewer, covering the following. Opening a file from the picker and
 * by view intent. Line numbers and alternating row stripes. The wrap-text and keep-screen-on menu
 * items and their stored preferences. Sideways scrolling that shifts each index frame by the same
 * amount. Fast scrolling. Keywords, filter and scroll kept across recreation. Big files read
 * across chunk borders. Empty or unreadable files. Helpers pick overflow items through the latest
 * popup window, send drags as raw touch events, and sample pixels by drawing the scroll view into
 * a bitmap.
 */
package app.search;

import static io.github.fensalio.loglog.AppTesting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.launcher.LauncherFragment;

import base.BaseFragment;

import ext.Extensions;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.app.MainActivity;
import io.github.fensalio.loglog.module.line.holder.LineHolder;
import io.github.fensalio.loglog.module.line.holder.LineWrapHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.LineItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import prefs.Settings;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    static LineViewerFragment viewer(MainActivity activity) {
        return (LineViewerFragment) top(activity);
    }

    static String lines(int count, String every5th) {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            text.append("line ").append(i).append(i % 5 == 0 ? every5th : "").append('\n');
        }
        return text.toString();
    }

    /** Picks an item of the toolbar's overflow menu. */
    static void menu(BaseFragment screen, String title) throws Exception {
        // Opens the overflow and clicks each item whose shown texts contain the title; the list is
        // taken from the popup window Robolectric saw last.
        screen.getToolbar().showOverflowMenu();
        idle();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Every matching child is clicked, not only the first, and only children laid out in the
        // list are searched.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items.getChildAt(i)).contains(title)) {
                items.performItemClick(items.getChildAt(i), i, i);
            }
        }
        idle();
    }

    /**
     * Sends a down, four evenly spaced moves 500 ms apart and, if up is true, an up at the end
     * point; dx -200 moves through -50, -100, -150 and -200. Passing false leaves the gesture
     * held, as the fast-scroll test needs.
     */
    static void drag(View view, float x, float y, float dx, float dy, boolean up) throws Exception {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 500 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        }
        if (up) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        }
        idle();
    }

    static int stripe(MainActivity activity, int position) {
        // The cast needs a plain color drawable as the line view's background, or it throws
        // ClassCastException.
        return ((ColorDrawable) row(activity, position).findViewById(R.id.line).getBackground()).getColor();
    }

    static android.view.MenuItem item(MainActivity activity, int id) {
        return viewer(activity).getToolbar().getMenu().findItem(id);
    }

    static boolean keptOn(Activity activity) {
        // Only the keep-screen-on bit is masked, so other window flags don't change the answer.
        return (activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    static int pixel(LineViewerFragment viewer, int x, int y) {
        View scroll = viewer.binding.scroll;
        // A fresh bitmap the size of the scroll view is drawn into, so x and y must lie inside
        // that size or getPixel throws.
        Bitmap shot = Bitmap.createBitmap(scroll.getWidth(), scroll.getHeight(), Bitmap.Config.ARGB_8888);
        scroll.draw(new Canvas(shot));
        return shot.getPixel(x, y);
    }

    @Test
    public void opensAFileNumberedAndStripedAndCloseAndBackReturnToTheReloadedHistory() throws Exception {
        MainActivity activity = start(null);
        Uri uri = file("short.log", "first\nsecond\nthird");
        activity.findViewById(R.id.open).performClick();
        // The launcher's open button starts a picker for a result; the test answers that request
        // with the file's uri as if the user had chosen it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        LineViewerFragment viewer = viewer(activity);
        assertEquals("short.log", viewer.getToolbar().getTitle());
        // The subtitle is the size in bytes: first, second and third are 5 + 6 + 5 bytes plus two
        // newlines, 18.
        assertEquals("18 B", viewer.getToolbar().getSubtitle());
        assertEquals(List.of("", "first|1", "second|2", "third|3", ""), rows(activity));
        // Neighbouring rows differ in background and rows two apart match, so the stripes
        // alternate.
        assertNotEquals(stripe(activity, 1), stripe(activity, 2));
        assertEquals(stripe(activity, 1), stripe(activity, 3));

        ArrayList<View> close = new ArrayList<>();
        // The close button is found by its content description because it shows no text.
        viewer.getToolbar().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        idle();
        assertTrue(top(activity) instanceof LauncherFragment);
        // The launcher's history row for the file must begin with its name and size.
        assertTrue(rows(activity).get(1).startsWith("short.log|18 B"));
        row(activity, 1).performClick();
        idle();
        // Reopening from the history reloads the file; back then returns to the launcher.
        assertEquals("third|3", rows(activity).get(3));
        activity.onBackPressed();
        idle();
        assertTrue(top(activity) instanceof LauncherFragment);
    }

    @Test
    public void wrapTextAndKeepScreenOnAreStoredAndApplied() throws Exception {
        MainActivity activity = start(file("wide.log", lines(5, " wide".repeat(60))));
        LineViewerFragment viewer = viewer(activity);
        int height = row(activity, 5).getHeight();
        int divider = activity.getColor(R.color.divider);
        // The last pixel row of row 2: without wrapping it must not be the divider color, while
        // with wrapping the divider is drawn there.
        int under2 = row(activity, 2).getBottom() - 1;
        assertNotEquals(divider, pixel(viewer, 8, under2));
        menu(viewer, "Wrap text");
        assertTrue(Settings.preferences.getBoolean("wrap_text", false));
        assertTrue(item(activity, R.id.wrap_text).isChecked());
        assertTrue(viewer.binding.recycler.findViewHolderForAdapterPosition(5) instanceof LineWrapHolder);
        assertTrue(row(activity, 5).getHeight() > 4 * height);
        assertFalse(viewer.binding.align.isShown());
        assertEquals(divider, pixel(viewer, 8, row(activity, 2).getBottom() - 1));

        menu(viewer, "Keep screen on");
        assertTrue(Settings.preferences.getBoolean("keep_screen_on", false));
        assertTrue(keptOn(activity));
        menu(viewer, "Keep screen on");
        assertFalse(keptOn(activity));

        menu(viewer, "Wrap text");
        assertFalse(Settings.preferences.getBoolean("wrap_text", true));
        // Turning wrap off must undo each change: plain holders, the old height, the align button
        // back and no divider under row 2.
        assertTrue(viewer.binding.recycler.findViewHolderForAdapterPosition(5) instanceof LineHolder);
        assertEquals(height, row(activity, 5).getHeight());
        assertTrue(viewer.binding.align.isShown());
        assertNotEquals(divider, pixel(viewer, 8, under2));
    }

    @Test
    public void longLinesScrollSidewaysAndTheIndexFastScrollerAndTitleFollow() throws Exception {
        // 400 wide lines give room for both sideways scrolling and the fast scroller.
        MainActivity activity = start(file("scroll.log", lines(400, " wide".repeat(60))));
        LineViewerFragment viewer = viewer(activity);
        // A 200-pixel drag to the left scrolls sideways; the test only needs more than half of it
        // to arrive.
        drag(viewer.binding.scroll, 250, 300, -200, 0, true);
        int scrollX = viewer.binding.scroll.getScrollX();
        assertTrue(scrollX > 100);
        View thumb = viewer.fastScroller.k;
        assertEquals(View.VISIBLE, thumb.getVisibility());
        // The thumb's left plus its translation is where it is drawn; 2 pixels in makes the touch
        // land on it.
        float x = thumb.getLeft() + thumb.getTranslationX() + 2;
        // up is false so the drag is still held when the values below are read; a 200-pixel pull
        // must carry the list past position 100.
        drag(viewer.binding.recycler, x, thumb.getTop() + 2, 0, 200, false);
        int first = viewer.layoutManager.findFirstVisibleItemPosition();
        assertTrue(first > 100);
        assertEquals(View.VISIBLE, viewer.fastScroller.l.getVisibility());
        // The text must equal the first visible position, and that row must read "line " plus the
        // same number, since position n holds line n.
        assertEquals(String.valueOf(first), viewer.fastScroller.l.getText().toString());
        assertEquals("line " + first, texts(row(activity, first)).get(0));
        // This up event ends the drag that was left held above.
        viewer.binding.recycler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 0, 0));
        assertEquals(View.INVISIBLE, viewer.fastScroller.l.getVisibility());
        // Rows that came on screen follow the sideways scroll too.
        for (int position = first; position < first + 15; position++) {
            // A zero delta makes the float comparison exact.
            assertEquals(scrollX, ((LineHolder) viewer.binding.recycler.findViewHolderForAdapterPosition(position)).indexFrame.getTranslationX(), 0);
        }
        // The align button scrolls back to the left edge, and the index frames follow back to 0.
        viewer.binding.align.performClick();
        idle();
        assertEquals(0, viewer.binding.scroll.getScrollX());
        assertEquals(0, ((LineHolder) viewer.binding.recycler.findViewHolderForAdapterPosition(first)).indexFrame.getTranslationX(), 0);

        TextView title = Extensions.findTitleView(viewer.getToolbar());
        assertFalse(title.isSelected());
        // A click on the toolbar title must select it.
        title.performClick();
        assertTrue(title.isSelected());
    }

    @Test
    public void recreationKeepsKeywordsFilterAndScrollPosition() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setAction(Intent.ACTION_VIEW).setData(file("filter.log", lines(400, " key")));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        LineViewerFragment viewer = viewer(controller.get());
        viewer.getToolbar().findViewById(R.id.filter).performClick();
        FilterFragment filter = (FilterFragment) top(controller.get());
        filter.keywordEdit.setText("key");
        filter.getView().findViewById(R.id.add).performClick();
        menu(filter, "Apply filter");
        controller.get().onBackPressed();
        idle();
        viewer.layoutManager.scrollToPositionWithOffset(40, 0);
        viewer.binding.scroll.scrollTo(120, 0);
        idle();
        List<String> rows = rows(controller.get());
        assertEquals("line 200 key|40", rows.get(0));

        controller.recreate();
        idle();
        LineViewerFragment restored = viewer(controller.get());
        // Recreation must keep two fragments on the stack, the keyword list, the filter flag, the
        // rows on screen and the sideways scroll of 120.
        assertEquals(2, controller.get().getSupportFragmentManager().count());
        assertEquals(List.of("key"), restored.keywordList);
        assertTrue(restored.filterEnabled);
        assertEquals(rows, rows(controller.get()));
        assertEquals(120, restored.binding.scroll.getScrollX());
    }

    static String big(int line) {
        return String.format(line == 16385 ? "line %094d" : "line %058d", line);
    }

    @Test
    public void linesAcrossChunkBoundariesComeOutWholeAndInOrder() throws Exception {
        // Line 16384 ends at byte 1048576 and line 32768 runs across byte 2097152, where the
        // second and third 1 MiB chunks begin; the last line has no line break.
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 34000; i++) {
            text.append(big(i)).append('\n');
        }
        // trim drops the final newline, so the last line has no break.
        MainActivity activity = start(file("big.log", text.toString().trim()));
        LineViewerFragment viewer = viewer(activity);
        // 34000 lines plus the two blank end rows give 34002 items; item i holds line i with the
        // zero-based index i - 1.
        assertEquals(34002, viewer.list.size());
        for (int i = 1; i <= 34000; i++) {
            assertEquals(i - 1, ((LineItem) viewer.list.get(i)).index);
            assertEquals(big(i), ((LineItem) viewer.list.get(i)).text);
        }
        viewer.layoutManager.scrollToPositionWithOffset(16384, 0);
        idle();
        // With position 16384 on top, the line ending at the chunk border and the longer line
        // after it must both show whole.
        assertEquals(List.of(big(16384) + "|16384", big(16385) + "|16385"), rows(activity).subList(0, 2));
    }

    @Test
    public void anEmptyFileShowsNoLinesAndAFileThatCannotBeOpenedSaysSo() throws Exception {
        MainActivity activity = start(file("empty.log", ""));
        // An empty file shows only the two blank end rows, and search stays enabled.
        assertEquals(List.of("", ""), rows(activity));
        assertTrue(item(activity, R.id.search).isEnabled());

        // A missing plain file and a content uri with no provider must fail alike: the uri's file
        // name, a size of 0 B, one message row and search disabled.
        for (String uri : new String[] {"file:///data/missing.log", "content://no.such.provider/missing.log"}) {
            activity = start(Uri.parse(uri));
            assertEquals("missing.log", viewer(activity).getToolbar().getTitle());
            assertEquals("0 B", viewer(activity).getToolbar().getSubtitle());
            assertEquals(List.of("This file cannot be read"), rows(activity));
            TextView message = (TextView) row(activity, 0);
            int[] at = new int[2];
            message.getLocationInWindow(at);
            // The message's right end in window coordinates is its location plus left padding plus
            // the right of its first laid-out line; it must not pass the window's width.
            float right = at[0] + message.getTotalPaddingLeft() + message.getLayout().getLineRight(0);
            assertTrue(right <= activity.getWindow().getDecorView().getWidth());
            assertFalse(item(activity, R.id.search).isEnabled());
        }
    }

    @Test
    public void storedSettingsApplyWhenTheViewerOpensAndTheTitleScrollsAfterAWhile() throws Exception {
        // commit writes both settings synchronously before the activity starts, so the viewer
        // reads them when it opens.
        Settings.preferences.edit().putBoolean("wrap_text", true).putBoolean("keep_screen_on", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, file("stored.log", lines(3, "")))).setup();
        idle();
        MainActivity activity = controller.get();
        LineViewerFragment viewer = viewer(activity);
        assertTrue(viewer.binding.recycler.findViewHolderForAdapterPosition(1) instanceof LineWrapHolder);
        assertTrue(item(activity, R.id.wrap_text).isChecked());
        assertTrue(item(activity, R.id.keep_screen_on).isChecked());
        assertFalse(viewer.binding.align.isShown());
        assertTrue(keptOn(activity));
        // Pausing and resuming must keep the screen-on flag.
        controller.pause().resume();
        assertTrue(keptOn(activity));

        TextView title = Extensions.findTitleView(viewer.getToolbar());
        assertFalse(title.isSelected());
        // The title is selected only after time passes, here three seconds on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(title.isSelected());
    }
}
