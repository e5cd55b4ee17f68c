/*
 * Tests FragmentStore as built by three of its constructors. From a Typeface and a FlatBuffers
 * EmojiList, it fills context with the emoji ids as chars and entries with a MetadataRepo.Node
 * trie keyed by code points. From a Context and a framework ActionMode.Callback, it passes support
 * action mode events on to that callback through wrapper objects. From an int, context is a
 * SimpleArrayMap dependency graph that visitDependencies turns into an order.
 */
package app.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import actionmode.SupportActionMode;
import android.content.Context;
import android.graphics.Typeface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import androidx.collection.SimpleArrayMap;
import androidx.emoji2.text.MetadataRepo;
import com.google.flatbuffers.FlatBufferBuilder;
import flatbuffer.EmojiList;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import menu.CompatMenu;
import menuitem.CompatMenuItem;
import org.junit.Test;

public class FragmentStoreTest {
    // Each item is {id, code points...}: the id at vtable offset 4, the code points at 6.
    private static EmojiList emojiList(int[]... items) {
        // FlatBuffers builds back to front, so each child vector must be finished before the table
        // that points to it.
        FlatBufferBuilder b = new FlatBufferBuilder();
        int[] tables = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            // The count is the number of code points after the id. An item such as {0x2764} gets
            // count 0 and no vector, which is how the rejection test builds an emoji without code
            // points.
            int count = items[i].length - 1;
            int vector = 0;
            if (count > 0) {
                // Element size 4 bytes, count elements, alignment 4.
                b.startVector(4, count, 4);
                // Added from last to first because the builder prepends, so reading the vector
                // gives the code points in array order.
                for (int j = count; j > 0; j--) {
                    b.addInt(items[i][j]);
                }
                vector = b.endVector();
            }
            b.startTable(2);
            // Field 0 holds the id. A value equal to the default 0 would not be written.
            b.addInt(0, items[i][0], 0);
            // vector stays 0 when there are no code points, and field 1 is then left out of the
            // table.
            if (vector != 0) {
                b.addOffset(1, vector, 0);
            }
            tables[i] = b.endTable();
        }
        // Every item table is finished before the vector of tables is started, since the builder
        // cannot nest one object inside another.
        int list = b.createVectorOfTables(tables);
        b.startTable(2);
        // The root table has two slots; the list goes in slot 1 and slot 0 stays empty.
        b.addOffset(1, list, 0);
        b.finish(b.endTable());
        return EmojiList.getRoot(b.dataBuffer());
    }

    @Test
    public void emojiIndexHoldsIdsAndTrie() {
        // The first item has id 0x1F600 and one code point. The second has id 0x2764 and the two
        // code points 0x2764 and 0xFE0F.
        FragmentStore store = new FragmentStore((Typeface) null,
                emojiList(new int[] {0x1F600, 0x1F600}, new int[] {0x2764, 0x2764, 0xFE0F}));
        // The ids are stored as UTF-16: 0x1F600 takes a surrogate pair and 0x2764 takes one char,
        // followed by a single NUL, four chars in all.
        assertArrayEquals("\uD83D\uDE00\u2764\0".toCharArray(), (char[]) store.context);
        MetadataRepo.Node trie = (MetadataRepo.Node) store.entries;
        assertEquals(0x1F600, trie.get(0x1F600).getMetadata().getCodepointAt(0));
        // 0x2764 alone is only an inner node of the trie. Its metadata sits at the end of the
        // two-code-point path.
        assertNull(trie.get(0x2764).getMetadata());
        assertEquals(2, trie.get(0x2764).get(0xFE0F).getMetadata().getCodepointsLength());
    }

    @Test
    public void emojiWithoutCodepointsIsRejected() {
        EmojiList list = emojiList(new int[] {0x1F600, 0x1F600}, new int[] {0x2764});
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new FragmentStore((Typeface) null, list));
        // The exact message is checked, so changing the wording breaks this test.
        assertEquals("invalid metadata codepoint length", e.getMessage());
    }

    // Answers one method; equals and hashCode by identity, as map keys need them.
    private static <T> T proxy(Class<T> type, String method, Object answer) {
        // Any method other than the named one, hashCode and equals returns null, so a proxy works
        // only where the code under test calls nothing else on it.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, m, args) -> m.getName().equals(method) ? answer
                        : m.getName().equals("hashCode") ? System.identityHashCode(p)
                        : m.getName().equals("equals") ? (Object) (p == args[0]) : null));
    }

    /**
     * A minimal support action mode. It stores its title so that writes through the framework
     * wrapper can be seen, and its menu proxy answers size() with 3.
     */
    private static final class Mode extends SupportActionMode {
        CharSequence title = "Selected";
        final CompatMenu menu = proxy(CompatMenu.class, "size", 3);

        public void setTitle(CharSequence title) { this.title = title; }
        public void setTitle(int resId) {}
        public void setSubtitle(CharSequence subtitle) {}
        public void setSubtitle(int resId) {}
        public CharSequence getTitle() { return title; }
        public CharSequence getSubtitle() { return null; }
        public void setCustomView(View view) {}
        public View getCustomView() { return null; }
        public void invalidate() {}
        public void finish() {}
        public CompatMenu getMenu() { return menu; }
        public MenuInflater getMenuInflater() { return null; }
    }

    @Test
    public void actionModeEventsReachFrameworkCallbackThroughWrappers() {
        List<Object> seen = new ArrayList<>();
        ActionMode.Callback callback = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) { return seen.add(mode) && seen.add(menu); }
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return false; }
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return seen.add(mode) && seen.add(item); }
            public void onDestroyActionMode(ActionMode mode) { seen.add(mode); }
        };
        // A null Context is enough for these calls.
        FragmentStore store = new FragmentStore((Context) null, callback);
        Mode mode = new Mode();
        CompatMenuItem item = proxy(CompatMenuItem.class, "getItemId", 7);
        // Called twice with the same mode and menu. The wrappers handed to the callback are then
        // expected to be the same objects both times.
        assertTrue(store.onCreateActionMode2(mode, mode.menu));
        assertTrue(store.onCreateActionMode2(mode, mode.menu));
        assertTrue(store.onActionItemClicked2(mode, item));
        store.onDestroyActionMode2(mode);
        // seen holds, in order: mode and menu from each create, mode and item from the click, and
        // mode from the destroy. Indices 0, 2, 4 and 6 are modes, 1 and 3 are menus, and 5 is the
        // item.
        ActionMode wrapper = (ActionMode) seen.get(0);
        for (int i : new int[] {2, 4, 6}) {
            assertSame(wrapper, seen.get(i));
        }
        assertSame(seen.get(1), seen.get(3));
        assertEquals("Selected", wrapper.getTitle());
        // Setting the title on the wrapper must write through to the support mode underneath.
        wrapper.setTitle("Two selected");
        assertEquals("Two selected", mode.title);
        assertEquals(3, ((Menu) seen.get(1)).size());
        assertEquals(3, wrapper.getMenu().size());
        // The item wrapper passes getItemId on to the proxy, which answers 7.
        assertEquals(7, ((MenuItem) seen.get(5)).getItemId());
        // A different support mode gets a different wrapper, which lands at index 7.
        store.onDestroyActionMode2(new Mode());
        assertNotSame(wrapper, seen.get(7));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void dependenciesComeBeforeDependentsAndCyclesFail() {
        // With an int argument, context is a SimpleArrayMap from each node to the list of nodes it
        // depends on.
        FragmentStore store = new FragmentStore(3);
        SimpleArrayMap<Object, ArrayList<Object>> graph = (SimpleArrayMap<Object, ArrayList<Object>>) store.context;
        graph.put("app", new ArrayList<>(Arrays.asList("ui", "db")));
        graph.put("ui", new ArrayList<>(Arrays.asList("core")));
        graph.put("db", new ArrayList<>(Arrays.asList("core")));
        ArrayList<Object> order = new ArrayList<>();
        // Each node's dependencies are appended before the node itself. core is reached first
        // through ui, then skipped when db reaches it, so it appears only once: core, ui, db, app.
        store.visitDependencies("app", order, new HashSet<>());
        assertEquals(Arrays.asList("core", "ui", "db", "app"), order);

        // core now depends on app, which closes the cycle app, ui, core, app.
        graph.put("core", new ArrayList<>(Arrays.asList("app")));
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> store.visitDependencies("app", new ArrayList<>(), new HashSet<>()));
        assertEquals("This graph contains cyclic dependencies", e.getMessage());
    }
}
