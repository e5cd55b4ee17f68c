/*
 * Serves as several unrelated helpers behind one class: the constructor chosen decides what the
 * four Object fields hold, and each method casts them to the types one constructor stored. The DB
 * constructor backs the file and filter tables, the Context constructor adapts support action-mode
 * callbacks to a platform ActionMode.Callback, the int constructor with 5 backs fragment
 * bookkeeping and with 3 a dependency sort, and the Typeface constructor builds an emoji lookup
 * tree. Calling a method on an instance built for another role fails at its cast or on a null
 * field.
 */
package app.db;

import actionmode.ActionModeCallback;
import actionmode.ActionModeWrapper;
import actionmode.SupportActionMode;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.emoji2.text.EmojiMetadata;
import androidx.emoji2.text.MetadataRepo;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerViewModel;
import androidx.fragment.app.FragmentStateManager;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import collection.StatementAdapter;

import db.DbUtil;

import entity.FileEntry;
import entity.FilterEntry;

import flatbuffer.EmojiItem;
import flatbuffer.EmojiList;

import io.github.fensalio.loglog.database.DB;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import menu.CompatMenu;
import menu.MenuItemWrapper;
import menu.MenuWrapper;

import menuitem.CompatMenuItem;

import room.SqlDatabase;
import room.InsertAdapter;
import room.SqlQuery;

import solver.Pool;
import solver.SolverVariable;

import statements.SharedStatement;

import util.Checks;

public final class FragmentStore implements ActionModeCallback {
    public final Object callback;
    public final Object context;
    public final Object entries;
    public Object menuMap;

    /**
     * The kind-0 adapter (file inserts) goes into context and the kind-1 adapter (filter inserts)
     * into menuMap, which insertFilter reads. entries holds the statement that deleteFile uses.
     */
    public FragmentStore(DB database) {
        this.callback = database;
        this.context = new FileFilterInsertAdapter(this, database, 0);
        this.entries = new StatementAdapter(database);
        this.menuMap = new FileFilterInsertAdapter(this, database, 1);
    }

    /**
     * entries caches one ActionModeWrapper per mode and menuMap one Menu per CompatMenu, both
     * built with context.
     */
    public FragmentStore(Context context, ActionMode.Callback callback) {
        this.entries = new ArrayList();
        this.menuMap = new SimpleArrayMap();
        this.context = context;
        this.callback = callback;
    }

    public FragmentStore(int type) {
        // The type selects which set of containers backs this instance.
        if (type != 3) {
            if (type != 5) {
                if (type != 6) {
                    this.callback = new Pool(256, 0);
                    this.context = new Pool(256, 0);
                    this.entries = new Pool(256, 0);
                    this.menuMap = new SolverVariable[32];
                    return;
                }
                this.callback = new ArrayMap();
                this.context = new SparseArray();
                this.entries = new LongSparseArray();
                this.menuMap = new ArrayMap();
                return;
            }
            // Type 5, the fragment store: callback is the added list, context maps mWho to state
            // managers and entries maps keys to saved Bundles. menuMap stays null and must hold a
            // FragmentManagerViewModel before makeInactive meets a retained fragment.
            this.callback = new ArrayList();
            this.context = new HashMap();
            this.entries = new HashMap();
            return;
        }
        // Type 3: context maps each node to its list of dependencies for visitDependencies.
        this.callback = new Pool(10, 1);
        this.context = new SimpleArrayMap();
        this.entries = new ArrayList();
        this.menuMap = new HashSet();
    }

    /**
     * Adding a fragment already in the list throws IllegalStateException. The add runs under the
     * list's own monitor, the same one that removeFragment and getAddedFragments lock.
     */
    public final void addFragment(Fragment fragment) {
        if (((ArrayList) this.callback).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: ".concat(String.valueOf(fragment)));
        }
        synchronized (((ArrayList) this.callback)) {
            ((ArrayList) this.callback).add(fragment);
        }
        fragment.mAdded = true;
    }

    /**
     * Removing a fragment that is not in the list leaves the list unchanged but still clears
     * mAdded.
     */
    public final void removeFragment(Fragment fragment) {
        synchronized (((ArrayList) this.callback)) {
            ((ArrayList) this.callback).remove(fragment);
        }
        fragment.mAdded = false;
    }

    /**
     * Drops every active-map entry whose value is null, the state makeInactive leaves behind, so
     * getFragmentList stops reporting those slots.
     */
    public final void clearEmptyEntries() {
        ((HashMap) this.context).values().removeAll(Collections.singleton(null));
    }

    /**
     * Binds the file's URI as the only parameter, with a null URI bound as SQL NULL. The statement
     * is released in an inner finally even if the update throws, and setTransactionSuccessful is
     * reached only when nothing threw.
     */
    public final void deleteFile(FileEntry file) {
        SqlDatabase database = (SqlDatabase) this.callback;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            SharedStatement sharedStatement = (StatementAdapter) this.entries;
            SQLiteStatement statement = sharedStatement.acquire();
            try {
                String str = file.fileUri;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                statement.executeUpdateDelete();
            } finally {
                sharedStatement.release(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Depth-first topological sort: arrayList receives each node after all its dependencies, and
     * hashSet holds the nodes on the current path. A node already in the output returns at once,
     * so a shared dependency is added only once. Example: A needs B and B needs C gives [C, B, A];
     * if C also needs A, the visit finds A in hashSet and throws.
     */
    public final void visitDependencies(Object node, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(node)) {
            return;
        }
        if (hashSet.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(node);
        ArrayList dependencies = (ArrayList) ((SimpleArrayMap) this.context).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i2 = 0; i2 < size; i2++) {
                visitDependencies(dependencies.get(i2), arrayList, hashSet);
            }
        }
        hashSet.remove(node);
        arrayList.add(node);
    }

    /**
     * The map is keyed by mWho (see makeActive), so the argument is matched against mWho. An
     * absent key and a key left mapped to null both give null.
     */
    public final Fragment findFragmentByTag(String what) {
        FragmentStateManager stateManager = (FragmentStateManager) ((HashMap) this.context).get(what);
        if (stateManager != null) {
            return stateManager.mFragment;
        }
        return null;
    }

    /**
     * Checks each active fragment's mWho and, on a mismatch, searches that fragment's child store
     * the same way. The first non-null hit wins, in HashMap iteration order.
     */
    public final Fragment findFragmentDeep(String what) {
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) this.context).values()) {
            if (stateManager != null) {
                Fragment fragment = stateManager.mFragment;
                if (!what.equals(fragment.mWho)) {
                    fragment = fragment.mChildFragmentManager.mFragmentStore.findFragmentDeep(what);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * A new MenuItemWrapper is built on each click, while the mode wrapper comes from the
     * getModeWrapper cache. menuItem must be a CompatMenuItem.
     */
    @Override // actionmode.ActionModeCallback
    public final boolean onActionItemClicked2(SupportActionMode mode, MenuItem menuItem) {
        return ((ActionMode.Callback) this.callback).onActionItemClicked(getModeWrapper(mode), new MenuItemWrapper((Context) this.context, (CompatMenuItem) menuItem));
    }

    @Override // actionmode.ActionModeCallback
    public final boolean onCreateActionMode2(SupportActionMode mode, CompatMenu compatMenu) {
        return ((ActionMode.Callback) this.callback).onCreateActionMode(getModeWrapper(mode), getMenu(compatMenu));
    }

    @Override // actionmode.ActionModeCallback
    public final void onDestroyActionMode2(SupportActionMode mode) {
        ((ActionMode.Callback) this.callback).onDestroyActionMode(getModeWrapper(mode));
    }

    @Override // actionmode.ActionModeCallback
    public final boolean onPrepareActionMode2(SupportActionMode mode, CompatMenu compatMenu) {
        return ((ActionMode.Callback) this.callback).onPrepareActionMode(getModeWrapper(mode), getMenu(compatMenu));
    }

    /**
     * menuMap keeps the typeface, callback the list, entries the root node, and context a char
     * array with two chars per entry. Field offset 6 of the table is the metadata vector, and an
     * offset of 0 means the field is absent, giving length 0. Otherwise the vector starts at the
     * field position plus the relative offset stored there, and its first int is the length.
     */
    public FragmentStore(Typeface typeface, EmojiList emojiList) {
        this.entries = new MetadataRepo.Node(1024);
        this.menuMap = typeface;
        this.callback = emojiList;
        // Reads the length of the metadata vector from the flatbuffer table.
        int listOffset = emojiList.offset(6);
        int length;
        if (listOffset != 0) {
            int vectorPosition = listOffset + emojiList.position;
            length = emojiList.buffer.getInt(emojiList.buffer.getInt(vectorPosition) + vectorPosition);
        } else {
            length = 0;
        }
        // Two chars per entry fit any code point, since Character.toChars writes one char or a
        // surrogate pair. Entry 3 writes at chars[6] and, if needed, chars[7].
        this.context = new char[length * 2];
        int listOffset2 = emojiList.offset(6);
        int count;
        if (listOffset2 != 0) {
            int vectorPosition = listOffset2 + emojiList.position;
            count = emojiList.buffer.getInt(emojiList.buffer.getInt(vectorPosition) + vectorPosition);
        } else {
            count = 0;
        }
        for (int index = 0; index < count; index++) {
            EmojiMetadata metadata = new EmojiMetadata(this, index);
            EmojiItem item = metadata.getMetadataItem();
            int idOffset = item.offset(4);
            int codepoint = idOffset != 0 ? item.buffer.getInt(idOffset + item.position) : 0;
            char[] chars = (char[]) this.context;
            Character.toChars(codepoint, chars, index * 2);
            // An entry whose codepoint length is not positive is rejected here, before the put
            // below would get an end index below 0.
            Checks.checkArgument("invalid metadata codepoint length", metadata.getCodepointsLength() > 0);
            ((MetadataRepo.Node) this.entries).put(metadata, 0, metadata.getCodepointsLength() - 1);
        }
    }

    /**
     * Matches the cached wrapper by identity of its wrapped mode, not equals, using a linear scan.
     * On a miss it builds a wrapper and appends it, so later callbacks for that mode reuse it.
     */
    public final ActionModeWrapper getModeWrapper(SupportActionMode mode) {
        ArrayList arrayList = (ArrayList) this.entries;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) arrayList.get(i2);
            if (wrapper != null && wrapper.wrapped == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper newWrapper = new ActionModeWrapper((Context) this.context, mode);
        arrayList.add(newWrapper);
        return newWrapper;
    }

    /**
     * Skips null values, so only fragments that are still active are returned.
     */
    public final ArrayList getActiveFragments() {
        ArrayList arrayList = new ArrayList();
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) this.context).values()) {
            if (stateManager != null) {
                arrayList.add(stateManager);
            }
        }
        return arrayList;
    }

    /**
     * Keeps null values as null entries, so the list has one slot per map key, including keys that
     * makeInactive emptied.
     */
    public final ArrayList getFragmentList() {
        ArrayList arrayList = new ArrayList();
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) this.context).values()) {
            arrayList.add(stateManager != null ? stateManager.mFragment : null);
        }
        return arrayList;
    }

    /**
     * Returns every file row, most recently opened first. Column positions are looked up by name,
     * so the order of SELECT * does not matter. The cursor is closed before the query is released
     * on every exit.
     */
    public final ArrayList getAllFiles() {
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM file ORDER BY open_time DESC");
        SqlDatabase database = (SqlDatabase) this.callback;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(database, query);
        try {
            int fileUriIndex = DbUtil.getColumnIndexOrThrow(cursor, "file_uri");
            int openTimeIndex = DbUtil.getColumnIndexOrThrow(cursor, "open_time");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String fileUri = cursor.isNull(fileUriIndex) ? null : cursor.getString(fileUriIndex);
                long openTime = cursor.getLong(openTimeIndex);
                arrayList.add(new FileEntry(fileUri, openTime));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The filter keywords of a file, in the order they were added. */
    public final ArrayList getKeywords(String fileUri) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT `keyword` FROM `filter` WHERE `file_uri` = ? ORDER BY `id`");
        query.bindString(1, fileUri);
        Cursor cursor = DbUtil.query((SqlDatabase) this.callback, query);
        try {
            ArrayList keywords = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                keywords.add(cursor.getString(0));
            }
            return keywords;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Writes through the kind-1 adapter, so an id of 0 reaches the table as NULL. A nonzero id is
     * written as given, and under INSERT OR REPLACE a row that clashes on a unique key is
     * replaced.
     */
    public final void insertFilter(FilterEntry filter) {
        SqlDatabase database = (SqlDatabase) this.callback;
        InsertAdapter insertAdapter = (InsertAdapter) this.menuMap;
        database.beginTransaction();
        try {
            SQLiteStatement statement = insertAdapter.acquire();
            try {
                insertAdapter.bind(statement, filter);
                statement.executeInsert();
            } finally {
                insertAdapter.release(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every filter row that matches both the URI and the keyword, so duplicates all go and
     * a miss deletes nothing.
     */
    public final void deleteFilter(String fileUri, String keyword) {
        ((SqlDatabase) this.callback).getWritableDatabase().delete("`filter`", "`file_uri` = ? AND `keyword` = ?", new String[] {fileUri, keyword});
    }

    /**
     * An empty list returns the shared immutable empty list. Otherwise a copy is taken under the
     * list's lock, so callers can iterate it while others add or remove.
     */
    public final List getAddedFragments() {
        if (((ArrayList) this.callback).isEmpty()) {
            return Collections.emptyList();
        }
        ArrayList arrayList = (ArrayList) this.callback;
        synchronized (arrayList) {
            arrayList = new ArrayList((ArrayList) this.callback);
        }
        return arrayList;
    }

    /**
     * Wrappers are cached per CompatMenu, so repeated callbacks get the same Menu. A miss builds a
     * wrapper with context and stores it.
     */
    public final Menu getMenu(CompatMenu compatMenu) {
        Menu menu = (Menu) ((SimpleArrayMap) this.menuMap).getOrDefault(compatMenu, null);
        if (menu == null) {
            menu = new MenuWrapper((Context) this.context, compatMenu);
            ((SimpleArrayMap) this.menuMap).put(compatMenu, menu);
        }
        return menu;
    }

    /**
     * Only a non-null entry for the same mWho blocks registration, so the first manager wins. A
     * key that makeInactive left mapped to null is filled again.
     */
    public final void makeActive(FragmentStateManager stateManager) {
        Fragment fragment = stateManager.mFragment;
        String str = fragment.mWho;
        if (((HashMap) this.context).get(str) != null) {
            return;
        }
        ((HashMap) this.context).put(fragment.mWho, stateManager);
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment);
        }
    }

    public final void makeInactive(FragmentStateManager stateManager) {
        Fragment fragment = stateManager.mFragment;
        // Retained fragments are dropped from the view model before the identity check below. This
        // happens even when the map holds a different manager for the same mWho.
        if (fragment.mRetainInstance) {
            ((FragmentManagerViewModel) this.menuMap).removeRetainedFragment(fragment);
        }
        // Only the manager currently stored for this mWho can empty the slot. The key stays,
        // mapped to null, until clearEmptyEntries runs.
        if (((HashMap) this.context).get(fragment.mWho) != stateManager) {
            return;
        }
        if (((FragmentStateManager) ((HashMap) this.context).put(fragment.mWho, null)) == null) {
            return;
        }
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }

    /**
     * Returns the previous Bundle for the key, or null: a non-null bundle replaces it and a null
     * bundle removes it.
     */
    public final Bundle putSavedState(Bundle bundle, String str) {
        if (bundle != null) {
            return (Bundle) ((HashMap) this.entries).put(str, bundle);
        }
        return (Bundle) ((HashMap) this.entries).remove(str);
    }
}
