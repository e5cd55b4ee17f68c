/*
 * Edits the filter keywords of one file, named by the Uri and enabled flag in its arguments.
 * Keywords are read from the database on the IO pool and then added to the list through a
 * main-thread handler. Add and remove change the list first, write the database on the IO pool,
 * and then post a RefreshEvent. The toolbar's checkable item flips the enabled flag and posts the
 * same event. In the shown code, the list shared by the adapter, keywords() and the handlers is
 * changed only on the main thread.
 */
package app.search;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterBuilder;
import adapter.BindCallback;
import adapter.HolderAdapter;

import app.db.FragmentStore;

import base.BaseFragment;

import bus.Bus;

import entity.FilterEntry;

import event.RefreshEvent;

import filtermodel.FilterItem;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.database.DB;
import io.github.fensalio.loglog.module.base.holder.BaseHolder;
import io.github.fensalio.loglog.module.filter.holder.FilterHolder;
import io.github.fensalio.loglog.widget.recycler.FixLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import job.Pools;

import kotlin.Unit;

import util.AppUtils;

/**
 * The filter keywords of one file: added, removed and turned on or off here, kept in the database,
 * and told to the viewer as each changes.
 */
public final class FilterFragment extends BaseFragment implements BindCallback {
    /**
     * Used in string form as the key for the database rows and in each RefreshEvent.
     */
    public Uri fileUri;
    /**
     * Starts from the arguments and afterwards changes only through the toolbar item.
     */
    public boolean filterEnabled;
    /**
     * Holds FilterItem objects; keywords() casts each element to FilterItem.
     */
    public final ArrayList list = new ArrayList();
    public HolderAdapter adapter;
    public TextView keywordEdit;
    final FragmentStore dao = DB.INSTANCE.fileDao();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArgumentsNonNull throws IllegalStateException when the fragment was started without
        // arguments.
        fileUri = (Uri) AppUtils.getFileUriExtra(getArgumentsNonNull());
        filterEnabled = getArgumentsNonNull().getBoolean("extra_is_filter_enabled");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ConstraintLayout parent) {
        View view = inflater.inflate(R.layout.fragment_filter, parent, false);
        keywordEdit = view.findViewById(R.id.keyword);
        view.findViewById(R.id.add).setOnClickListener(button -> add());
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new FixLinearLayoutManager(getContextNonNull()));
        adapter = new AdapterBuilder(list).register(FilterHolder.class, this).build();
        recycler.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        showCloseIcon();
        getToolbar().setTitle(R.string.text_filter);
        getToolbar().inflateMenu(R.menu.filter);
        MenuItem enabled = getToolbar().getMenu().findItem(R.id.filter_enabled);
        enabled.setChecked(filterEnabled);
        getToolbar().setOnMenuItemClickListener(item -> {
            // The new state is the opposite of the item's current check, so a checked item becomes
            // false and is then unchecked.
            filterEnabled = !item.isChecked();
            item.setChecked(filterEnabled);
            refresh();
            return true;
        });
        // The Uri string is taken on the main thread before the worker runs, so the worker never
        // reads the field.
        String uri = fileUri.toString();
        Handler main = new Handler(Looper.getMainLooper());
        Pools.IO.execute(() -> {
            // The query runs off the main thread. Its result is posted back through the handler,
            // so the list is filled only on the main thread.
            List keywords = dao.getKeywords(uri);
            main.post(() -> {
                for (Object keyword : keywords) {
                    list.add(new FilterItem((String) keyword));
                }
                adapter.a.b();
            });
        });
    }

    @Override
    public void onBind(BaseHolder holder) {
        FilterHolder filterHolder = (FilterHolder) holder;
        filterHolder.removeListener = (item, position) -> {
            remove((FilterItem) item);
            return Unit.INSTANCE;
        };
        // A tap on a keyword puts it in the field, to be changed and added again.
        filterHolder.itemListener = (item, position) -> {
            keywordEdit.setText(((FilterItem) item).keyword);
            return Unit.INSTANCE;
        };
    }

    public ArrayList<String> keywords() {
        ArrayList<String> keywords = new ArrayList<>();
        for (Object item : list) {
            keywords.add(((FilterItem) item).keyword);
        }
        return keywords;
    }

    void add() {
        String keyword = keywordEdit.getText().toString();
        // Empty text and exact duplicates are ignored. The check is case-sensitive, so "Error" and
        // "error" are both kept.
        if (keyword.isEmpty() || keywords().contains(keyword)) {
            return;
        }
        list.add(new FilterItem(keyword));
        adapter.a.b();
        keywordEdit.setText("");
        // The new row's index is its position just appended; with two keywords already listed, the
        // new one gets 2. Id 0 marks it as a new row.
        FilterEntry entry = new FilterEntry(fileUri.toString(), keyword, list.size() - 1, 0);
        Pools.IO.execute(() -> dao.insertFilter(entry));
        // Posted after the list changed, so the event already carries the new keyword.
        refresh();
    }

    void remove(FilterItem item) {
        list.remove(item);
        adapter.a.b();
        String uri = fileUri.toString();
        // The database row is deleted by file and keyword text, not by position.
        Pools.IO.execute(() -> dao.deleteFilter(uri, item.keyword));
        refresh();
    }

    void refresh() {
        // keywords() builds a new list, so later edits here do not change a posted event's
        // keywords.
        Bus.post(new RefreshEvent(fileUri, keywords(), filterEnabled));
    }
}
