/*
 * Checks, under Robolectric, the FragmentStore held by the main activity's support fragment
 * manager. Opening a log file through a VIEW intent leaves a launcher and a line viewer added, and
 * the viewer is found by its mWho both by tag and by deep lookup. Adding the viewer a second time
 * throws IllegalStateException. After the activity is recreated, the new store holds a viewer with
 * the same mWho. Popping that viewer removes it from the store's active and added fragments and
 * from the view model's retained set.
 */
package app.db;

import static io.github.fensalio.loglog.AppTesting.file;
import static io.github.fensalio.loglog.AppTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerViewModel;

import app.launcher.LauncherFragment;
import app.search.LineViewerFragment;

import io.github.fensalio.loglog.app.MainActivity;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** FragmentStore(5) as the store of the app's fragment manager. */
@RunWith(RobolectricTestRunner.class)
public class FragmentManagerStoreTest {
    @Test
    public void theAppsFragmentsAreAddedFoundListedMadeInactiveAndRestored() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, file("kept.log", "a\n"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, view).setup();
        idle();
        // Read from the live activity; after recreate it must be read again, because
        // controller.get() then returns the new activity.
        FragmentStore store = controller.get().getSupportFragmentManager().mFragmentStore;
        List added = store.getAddedFragments();
        // The added list is ordered, with the launcher below the viewer that the VIEW intent
        // opened.
        Fragment launcher = (Fragment) added.get(0);
        Fragment viewer = (Fragment) added.get(1);
        assertTrue(launcher instanceof LauncherFragment && viewer instanceof LineViewerFragment && viewer.mAdded);
        assertSame(viewer, store.findFragmentByTag(viewer.mWho));
        assertSame(viewer, store.findFragmentDeep(viewer.mWho));
        // Compared as sets, so only which fragments are held counts, not their order.
        assertEquals(new HashSet<>(added), new HashSet<>(store.getFragmentList()));
        // A fragment that is already added must fail with IllegalStateException rather than appear
        // twice in the list.
        assertThrows(IllegalStateException.class, () -> store.addFragment(viewer));

        controller.recreate();
        idle();
        FragmentStore restored = controller.get().getSupportFragmentManager().mFragmentStore;
        Fragment restoredViewer = (Fragment) restored.getAddedFragments().get(1);
        assertTrue(restoredViewer instanceof LineViewerFragment);
        // The restored viewer is a new object, so it is matched to the old one by its mWho, which
        // survives recreation.
        assertEquals(viewer.mWho, restoredViewer.mWho);

        // Closing the viewer makes it inactive, which also lets the manager's view model let go of it.
        FragmentManagerViewModel viewModel = (FragmentManagerViewModel) restored.menuMap;
        // The viewer is marked retained and put into the view model's set by hand, so that the pop
        // can be seen taking it out again.
        restoredViewer.mRetainInstance = true;
        viewModel.retainedFragments.add(restoredViewer);
        controller.get().getSupportFragmentManager().pop();
        assertFalse(viewModel.retainedFragments.contains(restoredViewer));
        assertNull(restored.findFragmentByTag(restoredViewer.mWho));
        // Only the launcher stays active, and it is the only added fragment.
        assertEquals(1, restored.getActiveFragments().size());
        assertEquals(List.of(restored.findFragmentByTag(launcher.mWho)), restored.getAddedFragments());
    }
}
