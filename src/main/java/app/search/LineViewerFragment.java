/*
 * Shows the lines of one file in a RecyclerView and lets the user search them, step between
 * matches and select lines. onCreate reads the file URI and any saved state, onCreateView builds
 * the binding by hand, and onViewCreated wires the toolbar, adapter, fast scroller and listeners,
 * attaches LiveData observers on the SearchViewModel, and only then asks it to load the file.
 * Search navigation works on the shared list: searchNext and searchPrevious swap a MatchSpan for a
 * CurrentMatchSpan inside a LineItem, scrollToMatch brings it on screen and records it in
 * currentMatch, and clearCurrentMatch turns it back. The horizontal scroll of unwrapped text is
 * applied to the fast scroller and published through an IndexStore on the Bus, and selected lines
 * are kept in a LinkedHashSet that updateMultiSelectionBar draws and clears.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentOwnerProducer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterBuilder;
import adapter.HolderAdapter;

import app.ripple.RippleBackground;

import base.BaseFragment;
import base.NavigationClickListener;

import bus.Bus;
import bus.BusRegistry;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.badge.AttachBadgeRunnable;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentLineBinding;

import compat.ColorCompat;
import compat.VibrationCompat;

import divider.LogcatDivider;

import event.RefreshEvent;

import ext.Extensions;

import fastscroll.AnimationHelper;
import fastscroll.FastScroller;
import fastscroll.PopupStyle;
import fastscroll.RecyclerViewHelper;

import index.IndexStore;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.module.base.holder.EmptyHolder;
import io.github.fensalio.loglog.module.base.holder.SpaceHolder;
import io.github.fensalio.loglog.module.base.holder.ToolbarHolder;
import io.github.fensalio.loglog.module.line.holder.LineHolder;
import io.github.fensalio.loglog.module.line.holder.LineWrapHolder;
import io.github.fensalio.loglog.widget.recycler.FixLinearLayoutManager;

import model.LineItem;

import prefs.Settings;

import shared.FragmentCompanion;
import shared.SavedStateObserver;

import span.CurrentMatchSpan;
import span.MatchSpan;

import util.AppUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;

import vm.CreationExtrasProducer;
import vm.FactoryProducer;
import vm.LiveDataObserver;
import vm.ViewModelOwnerProducer;
import vm.ViewModelStoreProducer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Implements View.OnScrollChangeListener so that onScrollChange receives scroll changes;
 * onViewCreated registers it on binding.scroll, and onScrollChange ignores every other view.
 */
public final class LineViewerFragment extends BaseFragment implements View.OnScrollChangeListener {
    public static final FragmentCompanion Companion = new FragmentCompanion(28, 0);

    /**
     * Read from the argument extra_on_back_pressed_as_finished in onCreate; when true,
     * onBackPressed finishes the whole activity and reports the press as handled.
     */
    public boolean finishOnBackPressed;
    /**
     * Created in onViewCreated and set on binding.recycler; the visible-range helpers and
     * scrollToMatch query it, and onSaveInstanceState stores its first and last visible positions.
     */
    public FixLinearLayoutManager layoutManager;
    /**
     * Whether the keyword filter is on. It is restored from saved state in onCreate and changed
     * through updateFilterBadge, and when it is true onViewCreated passes keywordList to loadFile
     * instead of null.
     */
    public boolean filterEnabled;
    /**
     * Badge for the filter menu item while filterEnabled is true; updateFilterBadge reads it, so
     * onViewCreated must create it first.
     */
    public BadgeDrawable filterBadge;
    /**
     * Assigned in onCreateView; nearly every method reads it and ends in throwUninitialized
     * followed by throw null when it is still null, so that branch never returns normally.
     */
    public FragmentLineBinding binding;

    public HolderAdapter adapter;
    /**
     * Rows of the adapter: LineItem entries mixed with other row objects, so every scan here
     * checks instanceof LineItem before using an entry.
     */
    public ArrayList list;
    /**
     * Search keywords, restored from saved state in onCreate or set to an empty list there, and
     * saved as an ArrayList in onSaveInstanceState.
     */
    public List keywordList;
    /**
     * Item decoration that sits on the recycler only while text wraps; updateWrapText adds or
     * removes it.
     */
    public LogcatDivider logcatDivider;
    /**
     * True while the search bar is in use; it gates the volume-key handling in onKeyDown and
     * decides whether updateMultiSelectionBar brings back the search bar or the toolbar.
     */
    public boolean searchMode;

    /**
     * Set once from the arguments in onCreate; onLineClick and the loadFile call in onViewCreated
     * require it.
     */
    public Uri fileUri;
    /**
     * Toolbar title and subtitle: both are computed in onCreate and applied in onViewCreated.
     */
    public String fileDisplayName;
    public String fileDisplaySize;
    /**
     * Carries the horizontal scroll offset, and every change to it is posted on the Bus: the saved
     * offset in onCreate, the live offset in onScrollChange and onResume, and zero in onPause.
     */
    public IndexStore indexStore;

    /**
     * Built at the end of the fast-scroller setup in onViewCreated; onScrollChange shifts three of
     * its members by the horizontal scroll offset.
     */
    public FastScroller fastScroller;

    /**
     * Lazy holder for the SearchViewModel; getViewModel resolves it on first use.
     */
    public final ViewModelLazy viewModel;
    /**
     * Fixed at 1. onLineClick sends a line's index plus this value as extra_line_index, so index 0
     * goes out as 1, and updateMultiSelectionBar uses the same sum as the row position.
     */
    public final int indexOffset;

    /**
     * Match that is highlighted as current, or null. scrollToMatch sets it and clearCurrentMatch
     * resets it, and searchNext and searchPrevious step from its number.
     */
    public CurrentMatchSpan currentMatch;
    /**
     * Total number of matches, shown after the slash in the search hint.
     */
    public int matchCount;
    /**
     * Selected LineItems in the order they were picked; created in onCreate and emptied when
     * selection mode ends.
     */
    public LinkedHashSet multiSelectionSet;
    /**
     * True while taps on lines toggle their selection instead of opening the detail screen.
     */
    public boolean multiSelectionMode;

    /**
     * Builds the view model lazily. One owner producer feeds a single lazy owner, and that owner
     * supplies the store, the creation extras and the factory, so all three come from the same
     * owner.
     */
    public LineViewerFragment() {
        FragmentOwnerProducer owner = new FragmentOwnerProducer(3, this);
        Lazy ownerLazy = LazyKt.lazy(new ViewModelOwnerProducer(owner, 2));
        this.viewModel = AppUtils.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(SearchViewModel.class),
                new ViewModelStoreProducer(ownerLazy, 2), new CreationExtrasProducer(ownerLazy, 2),
                new FactoryProducer(this, ownerLazy, 2));
        this.indexOffset = 1;
    }

    /**
     * Tap on a line row. The keyboard is hidden first in both modes. Outside selection mode it
     * opens LineDetailFragment with the file URI, the line text and the shifted line index. In
     * selection mode it flips the item's selected flag, adds the item to multiSelectionSet or
     * removes it, and then calls updateMultiSelectionBar, which leaves selection mode once the set
     * is empty.
     */
    public static final void onLineClick(LineViewerFragment fragment, LineItem item, int index) {
        FragmentLineBinding binding = fragment.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        TextInputEditText searchEdit = binding.searchEdit;
        AppUtils.checkNotNullExpression(searchEdit, "binding.searchEdit");
        Extensions.hideKeyboard(searchEdit);
        if (!fragment.multiSelectionMode) {
            Uri fileUri = fragment.fileUri;
            if (fileUri != null) {
                AppUtils.checkNotNullParameter(item, "item");
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra_file_uri", fileUri);
                bundle.putString("extra_line_text", item.text);
                // Example: a LineItem with index 41 is sent as extra_line_index 42.
                bundle.putInt("extra_line_index", item.index + fragment.indexOffset);
                fragment.startFragment(JvmClassMappingKt.getKotlinClass(LineDetailFragment.class), bundle);
            } else {
                AppUtils.throwUninitialized("fileUri");
                throw null;
            }
        } else {
            // Toggle first: the set update below follows the new value, so tapping the same line
            // again removes it.
            item.selected = !item.selected;
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.a.d(index, 1, null);
                if (item.selected) {
                    LinkedHashSet linkedHashSet = fragment.multiSelectionSet;
                    if (linkedHashSet == null) {
                        AppUtils.throwUninitialized("multiSelectionSet");
                        throw null;
                    }
                    linkedHashSet.add(item);
                } else {
                    LinkedHashSet linkedHashSet2 = fragment.multiSelectionSet;
                    if (linkedHashSet2 == null) {
                        AppUtils.throwUninitialized("multiSelectionSet");
                        throw null;
                    }
                    linkedHashSet2.remove(item);
                }
                // If this tap removed the last selected line, the set is now empty and this call
                // leaves selection mode and restores the toolbar or search bar.
                fragment.updateMultiSelectionBar();
                return;
            } else {
                AppUtils.throwUninitialized("adapter");
                throw null;
            }
        }
    }

    /**
     * Long press starts selection mode. On the first long press it gives a short vibration and
     * sets multiSelectionMode, then toggles the item exactly as a tap in selection mode does. A
     * long press while already selecting only toggles.
     */
    public static final void onLineLongClick(LineViewerFragment fragment, LineItem item, int index) {
        FragmentLineBinding binding = fragment.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        TextInputEditText textInputEditText = binding.searchEdit;

        AppUtils.checkNotNullExpression(textInputEditText, "binding.searchEdit");
        Extensions.hideKeyboard(textInputEditText);
        if (!fragment.multiSelectionMode) {
            Context context = fragment.getContextNonNull();
            // Any vibration failure is swallowed, and the long press still enters selection mode.
            try {
                // From API 26 the effect from VibrationCompat.createClick is used; older versions
                // vibrate for 32 ms.
                if (Build.VERSION.SDK_INT >= 26) {
                    Vibrator vibrator = Extensions.getVibrator(context);
                    if (vibrator != null) vibrator.vibrate(VibrationCompat.createClick());
                } else {
                    Vibrator vibrator = Extensions.getVibrator(context);
                    if (vibrator != null) vibrator.vibrate(32L);
                }
            } catch (Exception ignored) {
            }
            // Must be set before updateMultiSelectionBar runs below; with the mode still false it
            // would take its closing path and clear the selection just made.
            fragment.multiSelectionMode = true;
        }

        item.selected = !item.selected;
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.a.d(index, 1, null);
            if (item.selected) {
                LinkedHashSet linkedHashSet = fragment.multiSelectionSet;
                if (linkedHashSet == null) {
                    AppUtils.throwUninitialized("multiSelectionSet");
                    throw null;
                }
                linkedHashSet.add(item);
            } else {
                LinkedHashSet linkedHashSet2 = fragment.multiSelectionSet;
                if (linkedHashSet2 == null) {
                    AppUtils.throwUninitialized("multiSelectionSet");
                    throw null;
                }

                linkedHashSet2.remove(item);
            }
            fragment.updateMultiSelectionBar();
        } else {
            AppUtils.throwUninitialized("adapter");
            throw null;
        }
    }

    /**
     * Tints the toolbar's search item with the active or default color and enables it to match.
     * Nothing happens if the menu has no search item, and the tint is skipped if the item has no
     * icon.
     */
    public static final void updateSearchIcon(LineViewerFragment fragment, boolean isEnabled) {
        MenuItem item = fragment.getToolbar().getMenu().findItem(R.id.search);
        if (item != null) {
            int colorRes = isEnabled ? R.color.icon_tint_active : R.color.icon_tint_default;

            Drawable icon = item.getIcon();
            if (icon != null) {
                Context context = fragment.getContextNonNull();
                AppUtils.setTint(icon, ColorCompat.getColor(context, colorRes));
            }

            item.setEnabled(isEnabled);
        }
    }

    /**
     * Finds the first list entry for which SearchViewModel.hasHighlights is true and hands its
     * position to searchNext. If no entry has highlights, pos stays -1, searchNext skips its scan
     * and, when a visible range exists, shows the search-from-top snackbar. A current match that
     * is on screen still takes precedence over pos inside searchNext.
     */
    public static void jumpToFirstMatch(LineViewerFragment lineViewerFragment) {
        int pos = -1;

        SearchViewModel viewModel = lineViewerFragment.getViewModel();
        ArrayList list = lineViewerFragment.list;
        if (list == null) {
            AppUtils.throwUninitialized("list");
            throw null;
        }

        // getClass on a null viewModel would throw here, before the scan starts.
        viewModel.getClass();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object obj = list.get(i);
            if (SearchViewModel.hasHighlights(obj)) {
                pos = i;
                break;
            }
        }

        lineViewerFragment.searchNext(pos);
    }

    /**
     * Releases keep-screen-on and publishes a zero scroll offset through the Bus; onResume puts
     * both back.
     */
    @Override
    public final void onPause() {
        super.onPause();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtils.setKeepScreenOn(activity, false);
        }

        IndexStore indexStore = this.indexStore;
        if (indexStore != null) {
            // Zero rather than the live offset while paused; onResume reads the current offset
            // back from binding.scroll.
            indexStore.scrollX = 0.0f;
            Bus.post(indexStore);
        } else {
            AppUtils.throwUninitialized("indexStore");
            throw null;
        }
    }

    /**
     * Takes back what onPause let go: the screen kept on as set, and the index column's offset.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.setKeepScreenOn(getActivity(), Settings.preferences.getBoolean("keep_screen_on", false));
        // onPause set this to zero, so the live offset of the horizontal scroll view is read again
        // and published.
        indexStore.scrollX = binding.scroll.getScrollX();
        Bus.post(indexStore);
    }

    /**
     * Saves what a recreated screen needs: keywords, filter flag, whether the device is in
     * landscape, the first and last visible item positions, and the horizontal scroll. onCreate
     * reads the keywords, filter flag and scroll back, and the same bundle reaches the
     * SavedStateObserver built in onViewCreated. keywordList, layoutManager and binding must all
     * be set.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        List list = this.keywordList;
        if (list != null) {
            // Copied into an ArrayList because putStringArrayList takes one, while keywordList can
            // be the empty list from onCreate.
            outState.putStringArrayList("extra_saved_keyword_list", new ArrayList<>(list));
            outState.putBoolean("extra_saved_is_filter_enabled", this.filterEnabled);
            // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE.
            outState.putBoolean("extra_saved_is_landscape",
                    getContextNonNull().getResources().getConfiguration().orientation == 2);

            LinearLayoutManager layoutManager = this.layoutManager;
            if (layoutManager != null) {
                outState.putInt("extra_saved_first_item_position", layoutManager.findFirstVisibleItemPosition());

                LinearLayoutManager layoutManager2 = this.layoutManager;
                if (layoutManager2 != null) {
                    outState.putInt("extra_saved_last_item_position", layoutManager2.findLastVisibleItemPosition());

                    FragmentLineBinding binding = this.binding;
                    if (binding != null) {
                        outState.putInt("extra_saved_scroll_x", binding.scroll.getScrollX());
                    } else {
                        AppUtils.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    AppUtils.throwUninitialized("layoutManager");
                    throw null;
                }
            } else {
                AppUtils.throwUninitialized("layoutManager");
                throw null;
            }
        } else {
            AppUtils.throwUninitialized("keywordList");
            throw null;
        }
    }

    /**
     * Wires the screen in a fixed order: toolbar and menu, filter badge, layout manager and
     * adapter, wrap mode, fast scroller, click and text listeners, LiveData observers, and finally
     * the file load. Later steps read fields that earlier ones set; updateFilterBadge needs
     * filterBadge, and updateWrapText needs logcatDivider and adapter. Moving a step ahead of what
     * it reads ends in throwUninitialized.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtils.checkNotNullParameter(view, "view");

        getToolbar().setNavigationIcon(R.drawable.ic_action_close);
        Extensions.tintNavigationIcon(getToolbar());
        getToolbar().setNavigationContentDescription(R.string.text_close);
        getToolbar().setNavigationOnClickListener(new NavigationClickListener(null, this, 1));

        getToolbar().setTitleTextAppearance(getContextNonNull(), R.style.TextAppearance_Toolbar_Title_Small);
        getToolbar().setSubtitleTextAppearance(getContextNonNull(), R.style.TextAppearance_Toolbar_Subtitle);
        String displayName = this.fileDisplayName;
        if (displayName == null) {
            AppUtils.throwUninitialized("fileDisplayName");
            throw null;
        }
        getToolbar().setTitle(displayName);
        String displaySize = this.fileDisplaySize;
        if (displaySize == null) {
            AppUtils.throwUninitialized("fileDisplaySize");
            throw null;
        }
        getToolbar().setSubtitle(displaySize);

        // The title view is looked up through Extensions and may be absent, in which case the
        // marquee and the click listener are not set.
        TextView titleView = Extensions.findTitleView(getToolbar());
        if (titleView != null) {
            titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // The marquee runs once, and the runnable is posted with a 3000 ms delay.
            titleView.setMarqueeRepeatLimit(1);
            titleView.postDelayed(
                    new TitleMarqueeStarter(12, titleView),
                    3000L);
            titleView.setOnClickListener(new TitleClickListener());
        }

        getToolbar().inflateMenu(R.menu.line);

        getToolbar().setOverflowIcon(Extensions.getDrawableCompat(getContextNonNull(), R.drawable.ic_action_more));

        // The check marks show the current settings; when those change later,
        // onSharedPreferenceChanged applies the new values.
        MenuItem wrapText = getToolbar().getMenu().findItem(R.id.wrap_text);
        if (wrapText != null) {
            wrapText.setChecked(Settings.isWrapText());
        }

        MenuItem keepScreenOn = getToolbar().getMenu().findItem(R.id.keep_screen_on);
        if (keepScreenOn != null) {
            keepScreenOn.setChecked(Settings.preferences.getBoolean("keep_screen_on", false));
        }

        getToolbar().setOnMenuItemClickListener(new LineCallbacks(this, 2));

        // Created before updateFilterBadge runs below, since that method needs filterBadge.
        BadgeDrawable filterBadge = new BadgeDrawable(getContextNonNull());
        this.filterBadge = filterBadge;

        int colorOnSurface =
                getColorInt(R.color.color_control_activated);
        Integer colorOnSurfaceInt = colorOnSurface;

        BadgeState badgeState = filterBadge.e;
        badgeState.a.c = colorOnSurfaceInt;
        badgeState.b.c = colorOnSurfaceInt;
        filterBadge.g();

        // Applies the filterEnabled restored in onCreate, so after recreation the badge matches
        // the restored state.
        updateFilterBadge(this.filterEnabled);

        // Created here but attached to the recycler only by updateWrapText, and only while
        // wrapping.
        this.logcatDivider = new LogcatDivider(getContextNonNull(), 3);

        FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(getContextNonNull());
        this.layoutManager = layoutManager;
        FragmentLineBinding binding = this.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        binding.recycler.setLayoutManager(layoutManager);
        FragmentLineBinding binding2 = this.binding;
        if (binding2 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        // The recycler's own vertical scroll bar is turned off; the fast scroller built below
        // draws the thumb.
        binding2.recycler.setVerticalScrollBarEnabled(false);
        FragmentLineBinding binding3 = this.binding;
        if (binding3 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        // With no item animator, changes to rows during search and selection are drawn without
        // animation.
        binding3.recycler.setItemAnimator(null);

        // A new list each time the view is created; the adapter below is built over it.
        this.list = new ArrayList();
        AdapterBuilder adapterBuilder = new AdapterBuilder(this.list);
        // Five holder classes are registered; the two line holders get LineCallbacks bound to this
        // fragment, and the other three get no callback.
        adapterBuilder.register(LineHolder.class,
                new LineCallbacks(this, 0));
        adapterBuilder.register(LineWrapHolder.class,
                new LineCallbacks(this, 1));
        adapterBuilder.register(EmptyHolder.class, null);
        adapterBuilder.register(SpaceHolder.class, null);
        adapterBuilder.register(ToolbarHolder.class, null);
        HolderAdapter adapterBuilt = adapterBuilder.build();
        this.adapter = adapterBuilt;

        // Register the dispatcher for line items, replacing any earlier one.
        LineItemDispatcher dispatcher = new LineItemDispatcher();
        HashMap dispatchers = adapterBuilt.f;
        if (dispatchers.containsKey(LineItem.class)) {
            Log.d("SugarAdapter",
                    "addDispatcher repeated, SugarAdapter already has a dispatcher of "
                    + LineItem.class.getCanonicalName() + ", new dispatcher will cover the old one.");
        }
        dispatchers.put(LineItem.class, dispatcher);

        FragmentLineBinding binding4 = this.binding;
        if (binding4 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        HolderAdapter adapter = this.adapter;
        if (adapter == null) {
            AppUtils.throwUninitialized("adapter");
            throw null;
        }
        binding4.recycler.setAdapter(adapter);
        // Needs adapter and logcatDivider, both set above.
        updateWrapText();

        LinePopupTextProvider onSelect =
                new LinePopupTextProvider(this);
        FragmentLineBinding binding5 = this.binding;
        if (binding5 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        RecyclerView recyclerView = binding5.recycler;
        AppUtils.checkNotNullExpression(recyclerView, "binding.recycler");
        RecyclerViewHelper horizontalScrollHandler =
                new RecyclerViewHelper(recyclerView, onSelect);
        FragmentLineBinding binding6 = this.binding;
        if (binding6 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;

        }
        RecyclerView recycler = binding6.recycler;

        Context context = recycler.getContext();
        Extensions.getDrawableCompat(context, R.drawable.afs_track);
        Extensions.getDrawableCompat(context, R.drawable.afs_thumb);

        Context context22 = getContextNonNull();
        TypedValue tv = new TypedValue();
        // Toolbar height: the theme's actionBarSize converted to pixels, or 56 dp through
        // Extensions.dp2px when the theme does not define it. findFirstVisibleHolderIndex and
        // scrollToMatch compute it the same way.
        int actionBarSize = context22.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)
                ? TypedValue.complexToDimensionPixelSize(tv.data, context22.getResources().getDisplayMetrics())
                : Extensions.dp2px(context22, 56.0f);
        Rect thumbMargins = new Rect();
        // Only the top margin is set, to the toolbar height.
        thumbMargins.set(0, actionBarSize, 0, 0);
        Context context2 = recycler.getContext();
        Extensions.getDrawableCompat(context2, R.drawable.afs_md2_track);
        Drawable thumbDrawable = Extensions.getDrawableCompat(context2, R.drawable.afs_md2_thumb);
        PopupStyle popupStyle = AppUtils.popupStyle;
        Context contextNonNull = getContextNonNull();
        Drawable trackDrawable = Extensions.getDrawableCompat(contextNonNull, R.drawable.afs_md2_track);
        AppUtils.checkNotNull(trackDrawable);

        // The track is tinted with the transparent color, so only the thumb drawable is seen.
        AppUtils.setTint(trackDrawable, ColorCompat.getColor(getContextNonNull(), R.color.transparent));

        AnimationHelper barVisibilityHandler =
                new AnimationHelper(recycler);
        barVisibilityHandler.b = false;
        this.fastScroller = new FastScroller(recycler, horizontalScrollHandler, thumbMargins,
                trackDrawable, thumbDrawable, popupStyle, barVisibilityHandler);

        updateAlignButton();

        FragmentLineBinding binding7 = this.binding;
        if (binding7 != null) {
            // This fragment is the listener; onScrollChange checks that the view is binding.scroll
            // before acting.
            binding7.scroll.setOnScrollChangeListener(this);
            binding7.searchNext.setOnClickListener(new ButtonClickListener(this, 1));
            binding7.searchPrev.setOnClickListener(new ButtonClickListener(this, 2));
            binding7.searchClose.setOnClickListener(new ButtonClickListener(this, 3));
            binding7.searchEdit.addTextChangedListener(new LineCallbacks(this, 3));

            // Each observer is tied to the view lifecycle, so it is dropped with the view and
            // attached again when the view is recreated.
            LiveData lineList = getViewModel().loadProgress;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            LineFragmentAction lineListAction = new LineFragmentAction(this, 3);
            lineList.observe(viewLifecycleOwner, new LiveDataObserver(lineListAction, 2));

            LiveData totalSize = getViewModel().loadFinished;
            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
            LineFragmentAction totalSizeAction = new LineFragmentAction(this, 4);
            totalSize.observe(viewLifecycleOwner2, new LiveDataObserver(totalSizeAction, 2));

            LiveData isLoading = getViewModel().loadStarting;
            LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
            // Unlike the other observers, the one for loadStarting receives savedInstanceState,
            // the bundle written by onSaveInstanceState.
            SavedStateObserver savedStateObserver = new SavedStateObserver(this, 1, savedInstanceState);
            isLoading.observe(viewLifecycleOwner3, new LiveDataObserver(savedStateObserver, 2));

            LiveData currentMatch = getViewModel().searchStarting;
            LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
            LineFragmentAction currentMatchAction = new LineFragmentAction(this, 5);
            currentMatch.observe(viewLifecycleOwner4, new LiveDataObserver(currentMatchAction, 2));

            LiveData matchCount = getViewModel().searchFinished;
            LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
            LineFragmentAction matchCountAction = new LineFragmentAction(this, 6);
            matchCount.observe(viewLifecycleOwner5, new LiveDataObserver(matchCountAction, 2));

            LiveData searchedList = getViewModel().searchProgress;
            LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
            LineFragmentAction searchedListAction = new LineFragmentAction(this, 9);
            searchedList.observe(viewLifecycleOwner6, new LiveDataObserver(searchedListAction, 2));

            // The load starts only after all observers are attached. With the filter off, keywords
            // stays null; with it on, keywordList is passed.
            SearchViewModel searchViewModel = getViewModel();
            Uri uri = fileUri;
            if (uri != null) {
                List keywords = null;
                if (filterEnabled) {
                    keywords = keywordList;
                    if (keywords == null) {
                        AppUtils.throwUninitialized("keywordList");
                        throw null;
                    }
                }
                searchViewModel.loadFile(uri, keywords);
            } else {
                AppUtils.throwUninitialized("fileUri");
                throw null;
            }

            BusRegistry registry = Bus.registry;
            // Refresh events from the Bus are observed with the view lifecycle as well.
            Bus.observe(getViewLifecycleOwner(), JvmClassMappingKt.getKotlinClass(RefreshEvent.class), new LineFragmentAction(this, 0));
            return;
        } else {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Builds FragmentLineBinding by hand. Each of thirteen required children is looked up in turn,
     * and i always holds the id being looked up. The first lookup that returns null breaks the
     * chain and reaches the throw at the end, so a layout missing any of them fails here and not
     * later.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ConstraintLayout container) {
        AppUtils.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false: the fragment system adds the returned view to the container
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_line, container, false);
        int i = R.id.align;
        AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils.findChildViewById(inflate, R.id.align);
        if (appCompatImageView != null) {
            i = R.id.multi_selection_bar;
            ConstraintLayout constraintLayout =
                    (ConstraintLayout) AppUtils.findChildViewById(inflate, R.id.multi_selection_bar);
            if (constraintLayout != null) {
                i = R.id.multi_selection_close;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppUtils.findChildViewById(inflate, R.id.multi_selection_close);
                if (appCompatImageView2 != null) {
                    i = R.id.multi_selection_copy_all;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) AppUtils.findChildViewById(inflate, R.id.multi_selection_copy_all);
                    if (appCompatImageView3 != null) {
                        i = R.id.multi_selection_count;
                        MaterialTextView materialTextView =
                                (MaterialTextView) AppUtils.findChildViewById(inflate, R.id.multi_selection_count);
                        if (materialTextView != null) {
                            i = R.id.recycler;
                            RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(inflate, R.id.recycler);
                            if (recyclerView != null) {
                                i = R.id.scroll;
                                HorizontalScrollView horizontalScrollView =
                                        (HorizontalScrollView) AppUtils.findChildViewById(inflate, R.id.scroll);
                                if (horizontalScrollView != null) {
                                    i = R.id.search_bar;
                                    ConstraintLayout constraintLayout2 =
                                            (ConstraintLayout) AppUtils.findChildViewById(inflate, R.id.search_bar);
                                    if (constraintLayout2 != null) {
                                        i = R.id.search_close;
                                        AppCompatImageView appCompatImageView4 =
                                                (AppCompatImageView) AppUtils.findChildViewById(inflate, R.id.search_close);
                                        if (appCompatImageView4 != null) {
                                            i = R.id.search_edit;
                                            TextInputEditText textInputEditText =
                                                    (TextInputEditText) AppUtils.findChildViewById(inflate, R.id.search_edit);
                                            if (textInputEditText != null) {
                                                i = R.id.search_hint;
                                                MaterialTextView materialTextView2 =
                                                        (MaterialTextView) AppUtils.findChildViewById(inflate, R.id.search_hint);
                                                if (materialTextView2 != null) {
                                                    i = R.id.search_next;
                                                    AppCompatImageView appCompatImageView5 =
                                                            (AppCompatImageView) AppUtils.findChildViewById(inflate, R.id.search_next);
                                                    if (appCompatImageView5 != null) {
                                                        i = R.id.search_prev;
                                                        AppCompatImageView appCompatImageView6 =
                                                                (AppCompatImageView) AppUtils.findChildViewById(inflate, R.id.search_prev);
                                                        if (appCompatImageView6 != null) {
                                                            // The inflated root must itself be a
                                                            // ConstraintLayout; the binding keeps it as its root
                                                            // view.
                                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                                            this.binding =
                                                                    new FragmentLineBinding(root, appCompatImageView,
                                                                            constraintLayout, appCompatImageView2,
                                                                            appCompatImageView3, materialTextView, recyclerView,
                                                                            horizontalScrollView, constraintLayout2,
                                                            appCompatImageView4, textInputEditText, materialTextView2,
                                                                            appCompatImageView5, appCompatImageView6);
                                                            AppUtils.checkNotNullExpression(root, "binding.root");

                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, a layout lacking search_edit
        // fails with the resource name of R.id.search_edit in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Returns finishOnBackPressed. When it is true the activity is finished and true is returned;
     * otherwise false is returned and the press is left to the caller.
     */
    @Override
    public final boolean onBackPressed() {
        boolean result = this.finishOnBackPressed;
        if (result) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        return result;
    }

    /**
     * Returns the position of the first LineItem row whose top lies at or below the bottom of the
     * toolbar, or -1. The range is taken from completely visible rows only: findOneVisibleChild
     * with completelyVisible true and acceptPartiallyVisible false skips rows cut off at either
     * edge.
     */
    public final int findFirstVisibleHolderIndex() {
        LinearLayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
            AppUtils.throwUninitialized("layoutManager");
            throw null;
        }

        int firstVisible = -1;
        View firstChild = layoutManager.findOneVisibleChild(0, layoutManager.getChildCount(), true, false);
        if (firstChild != null) {
            firstVisible = RecyclerView.LayoutManager.getPosition(firstChild);
        }

        int lastVisible = -1;
        LinearLayoutManager layoutManager2 = this.layoutManager;
        if (layoutManager2 == null) {
            AppUtils.throwUninitialized("layoutManager");
            throw null;
        }
        // Scans the children backwards from the last one down to index 0, since the toIndex of -1
        // is exclusive.
        View lastChild = layoutManager2.findOneVisibleChild(layoutManager2.getChildCount() - 1, -1, true, false);
        if (lastChild != null) {
            lastVisible = RecyclerView.LayoutManager.getPosition(lastChild);
        }

        // No fully visible row, or a first position after the last, leaves nothing to search, so
        // -1 is returned.
        if (firstVisible < 0 || lastVisible < 0 || firstVisible > lastVisible) {
            return -1;
        }

        // The top of the window's visible display frame serves as the status bar height; without a
        // window or decor view it stays 0.
        Activity activity = getActivity();
        Window window = activity != null ? activity.getWindow() : null;
        Rect visibleDisplayFrame = new Rect();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame);
            }
        }
        int statusBarHeight = visibleDisplayFrame.top;

        Context context22 = getContextNonNull();
        TypedValue tv = new TypedValue();
        int actionBarSize = context22.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)
                ? TypedValue.complexToDimensionPixelSize(tv.data, context22.getResources().getDisplayMetrics())
                : Extensions.dp2px(context22, 56.0f);

        // First line item whose top is below the toolbar.
        int i = firstVisible;
        while (true) {
            ArrayList list = this.list;
            if (list == null) {
                AppUtils.throwUninitialized("list");
                throw null;
            }

            Object obj = list.get(i);
            if (obj instanceof LineItem) {
                FragmentLineBinding binding = this.binding;
                if (binding == null) {
                    AppUtils.throwUninitialized("binding");
                    throw null;
                }

                RecyclerView.ViewHolder holder = binding.recycler.findViewHolderForAdapterPosition(i);
                // A row without a bound holder is skipped.
                if (holder != null) {
                    int[] location = {0, 0};
                    View view = holder.itemView;
                    view.getLocationInWindow(location);
                    // Window y is compared with status bar height plus toolbar height. Example: a
                    // frame top of 63 and a toolbar of 147 give 210, so a row at y 180 is under
                    // the toolbar and skipped, and one at y 230 is returned.
                    if (location[1] >= statusBarHeight + actionBarSize) {
                        return i;
                    }
                }
            }

            // Stops after checking lastVisible, so the loop never reads past the visible range.
            if (i == lastVisible) {
                return -1;
            } else {
                i++;
            }
        }
    }

    /**
     * Uses the same completely visible range as findFirstVisibleHolderIndex but walks it
     * backwards, from the last row to the first. It returns the first LineItem it meets, with no
     * toolbar check, or -1 if the range is invalid or holds no LineItem.
     */
    public final int findLastVisibleHolderIndex() {
        LinearLayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
            AppUtils.throwUninitialized("layoutManager");
            throw null;
        }

        int firstVisible = -1;
        View firstChild = layoutManager.findOneVisibleChild(0, layoutManager.getChildCount(), true, false);
        if (firstChild != null) {
            firstVisible = RecyclerView.LayoutManager.getPosition(firstChild);
        }

        int lastVisible = -1;
        LinearLayoutManager layoutManager2 = this.layoutManager;
        if (layoutManager2 == null) {
            AppUtils.throwUninitialized("layoutManager");
            throw null;
        }
        View lastChild = layoutManager2.findOneVisibleChild(layoutManager2.getChildCount() - 1, -1, true, false);
        if (lastChild != null) {
            lastVisible = RecyclerView.LayoutManager.getPosition(lastChild);
        }

        if (firstVisible < 0 || lastVisible < 0 || firstVisible > lastVisible || firstVisible > lastVisible) {
            return -1;
        }

        int i = lastVisible;
        while (true) {
            ArrayList list = this.list;
            if (list == null) {
                AppUtils.throwUninitialized("list");
                throw null;
            }
            Object obj = list.get(i);
            if (obj instanceof LineItem) {
                return i;
            }

            if (i == firstVisible) {
                return -1;
            } else {
                i--;
            }
        }
    }

    /**
     * Pixel x of the match's character offset inside its line view, taken from the text Layout's
     * getPrimaryHorizontal. Returns 0 when the row has no bound LineHolder or the text has no
     * layout yet.
     */
    public final int getMatchOffsetX(CurrentMatchSpan match) {
        FragmentLineBinding binding = this.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }

        RecyclerView.ViewHolder holder = binding.recycler.findViewHolderForAdapterPosition(match.listIndex);
        if (!(holder instanceof LineHolder)) {
            return 0;
        }

        LineHolder lineHolder = (LineHolder) holder;
        Layout layout = lineHolder.getLineView().getLayout();
        if (layout == null) {
            return 0;
        }

        // Truncated to int. The value is measured from the line view's left edge, and
        // isMatchVisible adds the view's window x to it.
        return (int) layout.getPrimaryHorizontal(match.offset);

    }

    /**
     * The first call gets the view model through the producers set up in the constructor; later
     * calls return the same instance from the lazy holder.
     */
    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModel.getValue();
    }

    /**
     * Decides whether the current match can be seen with the given range. In wrap mode it only
     * checks that the match's row lies from first to end. Without wrapping only the horizontal
     * position is tested: the row's LineHolder must be bound, and its window x plus offsetX must
     * fall from 1 up to, but not including, the screen width minus 16 dp.
     */
    public final boolean isMatchVisible(CurrentMatchSpan match, int first, int end, int offsetX) {
        if (first < 0 || end < 0) {
            return false;
        }

        if (first > end) {
            return false;
        }

        if (!Settings.isWrapText()) {
            FragmentLineBinding binding = this.binding;
            if (binding == null) {
                AppUtils.throwUninitialized("binding");
                throw null;
            }

            RecyclerView.ViewHolder holder = binding.recycler.findViewHolderForAdapterPosition(match.listIndex);
            if (!(holder instanceof LineHolder)) {
                return false;
            }

            LineHolder lineHolder = (LineHolder) holder;
            int[] location = {0, 0};

            lineHolder.getLineView().getLocationInWindow(location);
            int offset = location[0] + offsetX;
            int w = getContextNonNull().getResources().getDisplayMetrics().widthPixels;
            int gap = Extensions.dp2px(getContextNonNull(), 16.0f);
            // Example: a width of 1080 and a gap of 48 px accept x from 1 to 1031. A match at x
            // 1050 counts as hidden, so searchNext scrolls to it instead of moving on.
            return 1 <= offset && offset < w - gap;
        } else {
            return first <= match.listIndex && match.listIndex <= end;
        }

    }

    /**
     * Brings match on screen and makes it the current match. It returns at once on an invalid
     * range. A match above the range is scrolled to just below the toolbar, and one below it is
     * scrolled up from the bottom. ScrollToMatchRunnable is then posted on the recycler with the
     * same arguments, and the hint is updated unless match already is the current one.
     */
    public final void scrollToMatch(CurrentMatchSpan match, int first, int end) {

        if (first < 0 || end < 0) return;

        if (first > end) return;

        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.a.d(match.listIndex, 1, null);
            if (match.listIndex < first) {
                Context context = getContextNonNull();
                TypedValue tv = new TypedValue();
                int actionBarSize = context.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)
                        ? TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics())
                        : Extensions.dp2px(context, 56.0f);

                LinearLayoutManager layoutManager = this.layoutManager;
                if (layoutManager != null) {
                    // Offset by the toolbar height, so the row lands right below the toolbar and
                    // not under it.
                    layoutManager.scrollToPositionWithOffset(match.listIndex, actionBarSize);
                } else {
                    AppUtils.throwUninitialized("layoutManager");
                    throw null;
                }
            } else {
                int scrollTo = match.listIndex;
                if (!Settings.isWrapText()) {
                    // Without wrapping, the target is three rows past the match, so the match does
                    // not sit on the last visible line. Example: a match at 50 with end 48 gives a
                    // target of 53.
                    scrollTo += 3;
                }

                // Targets up to end are already on screen, so no vertical scroll is requested for
                // them.
                if (scrollTo > end) {
                    ArrayList list = this.list;
                    if (list == null) {
                        AppUtils.throwUninitialized("list");
                        throw null;
                    }

                    // Clamped to the last index: with 52 rows, a target of 53 becomes 51.
                    int scrollTo2 = scrollTo < list.size() ? scrollTo
                            : Extensions.lastIndex(list);

                    FragmentLineBinding binding = this.binding;
                    if (binding == null) {
                        AppUtils.throwUninitialized("binding");
                        throw null;
                    }

                    binding.recycler.scrollToPosition(scrollTo2);
                }
            }

            FragmentLineBinding binding = this.binding;
            if (binding == null) {
                AppUtils.throwUninitialized("binding");
                throw null;
            }

            Runnable runnable =
                    new ScrollToMatchRunnable(this, match, first, end);
            // Posted, so it runs on a later pass of the main thread, after the scroll requested
            // above.
            binding.recycler.post(runnable);

            // The same match again: its highlight and hint are already in place, so only the
            // scrolling above is repeated.
            if (AppUtils.areEqual(this.currentMatch, match)) {
                return;
            }

            // The old current span is turned back into a plain MatchSpan before the new match is
            // recorded.
            clearCurrentMatch();

            this.currentMatch = match;
            FragmentLineBinding binding2 = this.binding;
            if (binding2 != null) {
                // Numbers start at zero. number + 1 is computed before the string is joined, so
                // number 4 with 12 matches shows 5 / 12 and not 41.
                String matchHint = match.number + 1 + " / " + this.matchCount;
                binding2.searchHint.setText(matchHint);
            } else {
                AppUtils.throwUninitialized("binding");
                throw null;
            }
        } else {
            AppUtils.throwUninitialized("adapter");
            throw null;
        }
    }

    /**
     * Undoes the current match. It restores the span in the match's row, passes that row index to
     * the adapter, and sets currentMatch to null. A row index past the list's end skips the span
     * restore. With no current match it only clears the field.
     */
    public final void clearCurrentMatch() {
        CurrentMatchSpan match = this.currentMatch;
        if (match != null) {
            SearchViewModel viewModel = getViewModel();
            ArrayList list = this.list;
            if (list == null) {
                AppUtils.throwUninitialized("list");
                throw null;
            }
            viewModel.getClass();
            int listIndex = match.listIndex;
            if (listIndex < list.size()) {
                int number = match.number;
                Object obj = list.get(listIndex);
                if (obj instanceof LineItem) {
                    // Turn the current match back into a plain match highlight.
                    LineItem item = (LineItem) obj;
                    int count = item.spans.size();
                    for (int i = 0; i < count; i++) {
                        List spans = item.spans;
                        CharacterStyle style = (CharacterStyle) spans.get(i);
                        if (style instanceof CurrentMatchSpan) {
                            CurrentMatchSpan span = (CurrentMatchSpan) style;
                            // Only the span with the same number is restored, since a row can hold
                            // several matches.
                            if (span.number == number) {
                                spans.set(i, new MatchSpan(span));
                                break;
                            }
                        }
                    }
                }
            }
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.a.d(listIndex, 1, null);
            } else {
                AppUtils.throwUninitialized("adapter");
                throw null;
            }
        }

        // Reset in every case, including when currentMatch was already null.
        this.currentMatch = null;
    }

    /**
     * Moves to the next match. Nothing happens without a valid visible range. If the current match
     * is off screen, the press only scrolls back to it. Otherwise the scan starts at the current
     * match's row and looks for number + 1; without a current match it starts at next and takes
     * the first MatchSpan it meets.
     */
    public final void searchNext(int next) {

        FragmentLineBinding binding = this.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }

        // Stops any scroll in progress, so the visible range computed next matches what stays on
        // screen.
        binding.recycler.stopScroll();

        int first = findFirstVisibleHolderIndex();
        int last = findLastVisibleHolderIndex();
        if (first >= 0 && last >= 0 && first <= last) {
            int fromPosition = next;
            CurrentMatchSpan currentMatch = this.currentMatch;

            Integer latestNumOrNull;
            if (currentMatch != null) {
                int offsetX = getMatchOffsetX(currentMatch);
                if (!isMatchVisible(currentMatch, first, last, offsetX)) {
                    scrollToMatch(currentMatch, first, last);
                    return;
                } else {
                    latestNumOrNull = currentMatch.number;
                    // The scan starts at the current match's own row, since the next match may be
                    // on the same line. Example: current number 6 on row 20, with number 7 also on
                    // row 20; 7 is found without leaving the row.
                    fromPosition = currentMatch.listIndex;
                }
            } else {
                latestNumOrNull = null;
            }

            SearchViewModel viewModel = getViewModel();
            ArrayList list = this.list;
            if (list == null) {
                AppUtils.throwUninitialized("list");
                throw null;
            }

            viewModel.getClass();
            // Walk forward to the next match and mark it as the current one.
            CurrentMatchSpan found = null;
            // A negative start, such as the -1 from jumpToFirstMatch, skips the scan and leads to
            // the snackbar.
            if (fromPosition >= 0) {
                int size = list.size();
                outer:
                for (; fromPosition < size; fromPosition++) {
                    Object obj = list.get(fromPosition);
                    if (obj instanceof LineItem) {
                        LineItem item = (LineItem) obj;
                        int count = item.spans.size();
                        for (int i = 0; i < count; i++) {
                            List spans = item.spans;
                            CharacterStyle style = (CharacterStyle) spans.get(i);
                            // Numbers must follow on: from number 6 only a span numbered 7
                            // qualifies, on any row at or after the start row.
                            if (style instanceof MatchSpan
                                    && (latestNumOrNull == null
                                    || ((MatchSpan) style).number == latestNumOrNull.intValue() + 1)) {
                                found = new CurrentMatchSpan((MatchSpan) style);
                                // Replaced in place inside the LineItem; scrollToMatch then
                                // records the new span as currentMatch.
                                spans.set(i, found);
                                break outer;
                            }
                        }
                    }
                }
            }

            if (found != null) {
                scrollToMatch(found, first, last);
            } else {
            // No further match: the snackbar offers to start again from the top.
            showSnackbar(R.string.snack_search_from_the_top, new LineFragmentAction(this, 1));
            }
        }
    }

    /**
     * In search mode, volume up triggers the previous-match button and volume down the next-match
     * button, each only while that button is enabled. Every other case returns false, so the key
     * is not consumed and keeps its normal action.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        AppUtils.checkNotNullParameter(event, "event");
        if (!this.searchMode) {
            return false;
        }

        FragmentLineBinding binding = this.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }

        View view;
        if (binding.searchPrev.isEnabled() && keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            FragmentLineBinding binding2 = this.binding;
            if (binding2 != null) {
                view = binding2.searchPrev;
            } else {
                AppUtils.throwUninitialized("binding");
                throw null;
            }
        } else {
            FragmentLineBinding binding3 = this.binding;
            if (binding3 == null) {
                AppUtils.throwUninitialized("binding");
                throw null;
            }
            if (binding3.searchNext.isEnabled() && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                FragmentLineBinding binding4 = this.binding;
                if (binding4 != null) {
                    view = binding4.searchNext;
                } else {
                    AppUtils.throwUninitialized("binding");
                    throw null;
                }
            } else {
                return false;
            }
        }

        // performClick runs the button's click listener, the same path as a tap, and its result
        // tells the caller whether the key was handled.
        return view.performClick();
    }

    /**
     * Acts only on the horizontal scroll view. Its x offset is applied as translation to three
     * fast-scroller members, stored in indexStore and posted on the Bus. Example: scrolling to x
     * 240 translates each of the three by 240 px and posts a scrollX of 240.
     */
    @Override
    public final void onScrollChange(View view, int scrollX,
                                     int scrollY, int oldScrollX, int oldScrollY) {
        FragmentLineBinding binding = this.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        if (!AppUtils.areEqual(view, binding.scroll)) {
            return;
        }

        float offset = scrollX;

        FastScroller fastScroller = this.fastScroller;
        if (fastScroller == null) {
            AppUtils.throwUninitialized("fastScroller");
            throw null;
        }

        fastScroller.j.setTranslationX(offset);
        fastScroller.k.setTranslationX(offset);
        fastScroller.l.setTranslationX(offset);

        IndexStore indexStore = this.indexStore;
        if (indexStore != null) {
            indexStore.scrollX = offset;
            Bus.post(indexStore);
        } else {
            AppUtils.throwUninitialized("indexStore");
            throw null;
        }
    }

    /**
     * Handles two keys. wrap_text redoes the recycler width and divider and the align button, and
     * keep_screen_on applies the new value to the activity. Other keys are ignored.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        AppUtils.checkNotNullParameter(sp, "sp");
        AppUtils.checkNotNullParameter(key, "key");

        if (TextUtils.equals(key, "wrap_text")) {
            updateWrapText();
            updateAlignButton();
        } else if (TextUtils.equals(key, "keep_screen_on")) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                AppUtils.setKeepScreenOn(activity,
                        Settings.preferences.getBoolean("keep_screen_on", false));
            }
        }
    }

    /**
     * Works like searchNext but walks backwards. Without a current match the scan starts at the
     * larger of previous and first and moves toward row 0; for example, previous 10 with first 25
     * starts at 25. With a current match on screen it starts at that match's row and looks for
     * number - 1, and a current match off screen is only scrolled back into view.
     */
    public final void searchPrevious(int previous) {
        FragmentLineBinding binding = this.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }

        binding.recycler.stopScroll();

        int first = findFirstVisibleHolderIndex();
        int last = findLastVisibleHolderIndex();
        if (first >= 0 && last >= 0 && first <= last) {
            int fromPosition = Math.max(previous, first);
            CurrentMatchSpan currentMatch = this.currentMatch;

            Integer latestNumOrNull;
            if (currentMatch != null) {
                int offsetX = getMatchOffsetX(currentMatch);
                if (!isMatchVisible(currentMatch, first, last, offsetX)) {
                    scrollToMatch(currentMatch, first, last);
                    return;
                } else {
                    latestNumOrNull = currentMatch.number;
                    fromPosition = currentMatch.listIndex;
                }
            } else {
                latestNumOrNull = null;
            }

            SearchViewModel viewModel = getViewModel();
            ArrayList list = this.list;
            if (list == null) {
                AppUtils.throwUninitialized("list");
                throw null;
            }

            viewModel.getClass();
            // Walk backward to the previous match and mark it as the current one.
            CurrentMatchSpan found = null;
            if (fromPosition >= 0) {
                outer:
                for (; -1 < fromPosition; fromPosition--) {
                    Object obj = list.get(fromPosition);
                    if (obj instanceof LineItem) {
                        LineItem item = (LineItem) obj;
                        int count = item.spans.size();
                        // Spans are walked from the end, so in a row with several matches the last
                        // one is met first.
                        for (int i = count - 1; i >= 0; i--) {
                            List spans = item.spans;
                            CharacterStyle style = (CharacterStyle) spans.get(i);
                            if (style instanceof MatchSpan
                                    && (latestNumOrNull == null
                                    || ((MatchSpan) style).number == latestNumOrNull.intValue() - 1)) {
                                found = new CurrentMatchSpan((MatchSpan) style);
                                spans.set(i, found);
                                break outer;
                            }
                        }
                    }
                }
            }

            if (found != null) {
                scrollToMatch(found, first, last);
            } else {
                // No earlier match: the snackbar offers to start again from the bottom.
                showSnackbar(R.string.snack_search_from_the_bottom, new LineFragmentAction(this, 2));
            }
        }
    }

    /**
     * Tints and enables the next-match button together. onKeyDown reads isEnabled, so disabling
     * the button also stops volume-down navigation.
     */
    public final void setSearchNextEnabled(boolean isEnabled) {
        int tint = isEnabled ? R.color.icon_tint_active
                : R.color.icon_tint_default;

        FragmentLineBinding binding = this.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        AppCompatImageView searchNext = binding.searchNext;
        AppUtils.checkNotNullExpression(searchNext, "binding.searchNext");
        Extensions.setImageTint(searchNext, tint);

        binding = this.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        binding.searchNext.setEnabled(isEnabled);
    }

    /**
     * Same as setSearchNextEnabled for the previous-match button, which also gates volume-up
     * navigation in onKeyDown.
     */
    public final void setSearchPrevEnabled(boolean isEnabled) {
        int tint = isEnabled ? R.color.icon_tint_active
                : R.color.icon_tint_default;

        FragmentLineBinding binding = this.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        AppCompatImageView searchPrev = binding.searchPrev;
        AppUtils.checkNotNullExpression(searchPrev, "binding.searchPrev");
        Extensions.setImageTint(searchPrev, tint);

        binding = this.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        binding.searchPrev.setEnabled(isEnabled);
    }

    /**
     * Stores the flag and then shows or hides the filter badge. Showing is posted to the toolbar
     * as an AttachBadgeRunnable, so it runs on a later pass and not at once. Hiding needs the view
     * of the filter menu item; if that view is missing, only a warning is logged.
     */
    public final void updateFilterBadge(boolean isEnabled) {
        this.filterEnabled = isEnabled;
        if (isEnabled) {
            BadgeDrawable badge = this.filterBadge;
            if (badge != null) {
                MaterialToolbar toolbar = getToolbar();
                toolbar.post(new AttachBadgeRunnable(toolbar, badge));
            } else {
                AppUtils.throwUninitialized("filterBadge");
                throw null;
            }
        } else {
            BadgeDrawable badge = this.filterBadge;
            if (badge != null) {
                View anchor = Extensions.findMenuItemView(getToolbar(), R.id.filter);
                if (anchor != null) {
                    // Reset the badge offsets and detach it from the menu item view.
                    BadgeState badgeState = badge.e;
                    badgeState.a.w = 0;
                    badgeState.b.w = 0;
                    badge.j();
                    badgeState.a.x = 0;
                    badgeState.b.x = 0;
                    badge.j();
                    if (badge.d() != null) {
                        badge.d().setForeground(null);
                    } else {
                        anchor.getOverlay().remove(badge);
                    }
                    // On API 29 and later, if the view already has a delegate, a compat wrapper
                    // around the view's own delegate is set; otherwise the delegate is cleared to
                    // null.
                    ViewCompat.setAccessibilityDelegate(anchor,
                            Build.VERSION.SDK_INT >= 29 && ViewCompat.getAccessibilityDelegate(anchor) != null
                            ? new AccessibilityDelegateCompat(anchor.getAccessibilityDelegate()) : null);
                } else {
                    Log.w("BadgeUtils", "Trying to remove badge from a null menuItemView: 2131230919");
                }
            } else {
                AppUtils.throwUninitialized("filterBadge");
                throw null;
            }
        }
    }

    /**
     * Sets up the align button's look, tooltip and click listener, and shows the button only when
     * text is not wrapped. onViewCreated calls it, and so does every change of wrap_text.
     */
    public final void updateAlignButton() {
        FragmentLineBinding binding = this.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }

        AppCompatImageView alignView = binding.align;
        RippleBackground shadowHelper = new RippleBackground(alignView);
        shadowHelper.applyActivatedColor();

        // 16 dp of elevation in pixels; at density 3 this is 48.
        alignView.setElevation(16.0f * alignView.getResources().getDisplayMetrics().density);
        shadowHelper.updateRadius();
        shadowHelper.setRippleColor(Extensions.getShadowColor(getContextNonNull()));

        FragmentLineBinding binding2 = this.binding;
        if (binding2 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }

        AppCompatImageView align = binding2.align;
        AppUtils.checkNotNullExpression(align, "binding.align");
        Extensions.setTooltip(align, R.string.text_align);

        FragmentLineBinding binding3 = this.binding;
        if (binding3 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so the button is hidden while wrapping.
        binding3.align.setVisibility(Settings.isWrapText() ? 8 : 0);

        FragmentLineBinding binding4 = this.binding;
        if (binding4 != null) {
            binding4.align.setOnClickListener(new ButtonClickListener(this, 0));
        } else {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Switches between wrapped and unwrapped rows. Wrapping adds the divider and sets the recycler
     * width to the screen width. Not wrapping removes the divider and sets the width to
     * Integer.MAX_VALUE, so the recycler is not held to the screen width. Both the layout width
     * and the minimum width get the same value.
     */
    public final void updateWrapText() {
        int width;
        if (Settings.isWrapText()) {
            FragmentLineBinding binding = this.binding;
            if (binding == null) {
                AppUtils.throwUninitialized("binding");
                throw null;
            }
            LogcatDivider divider = this.logcatDivider;
            if (divider == null) {
                AppUtils.throwUninitialized("logcatDivider");
                throw null;
            }
            binding.recycler.addItemDecoration(divider);

            width = getContextNonNull().getResources().getDisplayMetrics().widthPixels;
        } else {
            FragmentLineBinding binding = this.binding;
            if (binding == null) {
                AppUtils.throwUninitialized("binding");
                throw null;
            }
            LogcatDivider divider = this.logcatDivider;
            if (divider == null) {
                AppUtils.throwUninitialized("logcatDivider");
                throw null;
            }
            binding.recycler.removeItemDecoration(divider);

            width = Integer.MAX_VALUE;
        }

        FragmentLineBinding binding2 = this.binding;
        if (binding2 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        // The layout params are changed in place, without a new params object.
        binding2.recycler.getLayoutParams().width = width;

        FragmentLineBinding binding3 = this.binding;
        if (binding3 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        binding3.recycler.setMinimumWidth(width);

        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.a.b();
        } else {
            AppUtils.throwUninitialized("adapter");
            throw null;
        }
    }

    /**
     * Shows the tip about volume-key search at most once. The preference flag is written before
     * the dialog is built, so the tip is not shown again even if the dialog is dismissed at once.
     * The OK label is colored along its whole length.
     */
    public final void showSearchByVolumeTips() {
        SharedPreferences sp = Settings.preferences;
        if (sp.getBoolean("show_search_by_volume_tips", false)) {
            return;
        }

        SharedPreferences.Editor editor = sp.edit();
        AppUtils.checkNotNullExpression(editor, "editor");
        editor.putBoolean("show_search_by_volume_tips", true);
        // apply writes to disk later but updates the in-memory preferences at once, so a second
        // call right after this already returns early.
        editor.apply();

        String okText = getString(android.R.string.ok);
        AppUtils.checkNotNullExpression(okText, "getString(android.R.string.ok)");
        SpannableStringBuilder okHint = Extensions.toSpannable(okText);
        int colorHighlight = getColorInt(R.color.text_color_highlight
        );
        // The span runs from 0 to the label's length, covering all of it; its ends are exclusive,
        // so text inserted at either edge would not take the color.
        okHint.setSpan(new ForegroundColorSpan(colorHighlight), 0, okHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        MaterialAlertDialogBuilder alertDialog =
                new MaterialAlertDialogBuilder(getContextNonNull());
        String title = getString(R.string.dialog_title_tips);
        AppUtils.checkNotNullExpression(title, "getString(R.string.dialog_title_tips)");
        alertDialog.c(Extensions.toSpannable(title));
        Object params = alertDialog.b;
        AlertController.AlertParams alertParams = (AlertController.AlertParams) params;
        alertParams.f = alertParams.a.getText(R.string.dialog_message_search_by_volume);
        alertParams.g = okHint;
        alertParams.h = null;
        alertParams.k = true;
        alertDialog.a().show();
    }

    /**
     * Keeps the bar in step with multiSelectionSet. In selection mode with at least one item, it
     * shows the bar with the count and hides the toolbar and search bar. Otherwise, including
     * right after the last item was deselected, it hides the bar, brings back the search bar or
     * the toolbar, clears each item's selected flag, empties the set and leaves selection mode.
     */
    public final void updateMultiSelectionBar() {
        if (this.multiSelectionMode) {
            LinkedHashSet linkedHashSet = this.multiSelectionSet;
            if (linkedHashSet == null) {
                AppUtils.throwUninitialized("multiSelectionSet");
                throw null;
            }

            if (!linkedHashSet.isEmpty()) {
                FragmentLineBinding binding = this.binding;
                if (binding == null) {
                    AppUtils.throwUninitialized("binding");
                    throw null;
                }

                AppCompatImageView multiSelectionClose = binding.multiSelectionClose;
                AppUtils.checkNotNullExpression(multiSelectionClose, "binding.multiSelectionClose");
                Extensions.setTooltip(multiSelectionClose, R.string.text_close);

                FragmentLineBinding binding2 = this.binding;
                if (binding2 == null) {
                    AppUtils.throwUninitialized("binding");
                    throw null;
                }

                binding2.multiSelectionClose.setOnClickListener(new ButtonClickListener(this, 4));

                FragmentLineBinding binding3 = this.binding;
                if (binding3 == null) {
                    AppUtils.throwUninitialized("binding");
                    throw null;
                }

                LinkedHashSet linkedHashSet2 = this.multiSelectionSet;
                if (linkedHashSet2 == null) {
                    AppUtils.throwUninitialized("multiSelectionSet");
                    throw null;
                }
                // Number of selected lines, for example 3 after three lines were picked.
                String countText = String.valueOf(linkedHashSet2.size());
                binding3.multiSelectionCount.setText(countText);

                FragmentLineBinding binding4 = this.binding;
                if (binding4 == null) {
                    AppUtils.throwUninitialized("binding");
                    throw null;
                }

                AppCompatImageView multiSelectionCopyAll = binding4.multiSelectionCopyAll;
                AppUtils.checkNotNullExpression(multiSelectionCopyAll, "binding.multiSelectionCopyAll");
                Extensions.setTooltip(multiSelectionCopyAll, R.string.text_copy_all);

                FragmentLineBinding binding5 = this.binding;
                if (binding5 != null) {
                    binding5.multiSelectionCopyAll.setOnClickListener(new ButtonClickListener(this, 5));
                } else {
                    AppUtils.throwUninitialized("binding");
                    throw null;
                }

                // Toolbar and search bar are set to GONE and the bar to VISIBLE, so the bar takes
                // their place.
                getToolbar().setVisibility(8);

                FragmentLineBinding binding6 = this.binding;
                if (binding6 == null) {
                    AppUtils.throwUninitialized("binding");
                    throw null;
                }
                binding6.searchBar.setVisibility(8);

                FragmentLineBinding binding7 = this.binding;
                if (binding7 != null) {
                    binding7.multiSelectionBar.setVisibility(0);
                } else {
                    AppUtils.throwUninitialized("binding");
                    throw null;
                }

                this.multiSelectionMode = true;
                return;
            }
        }

        FragmentLineBinding binding = this.binding;
        if (binding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }

        binding.multiSelectionBar.setVisibility(8);

        View searchBarOrToolbar;
        if (this.searchMode) {
            FragmentLineBinding binding2 = this.binding;
            if (binding2 == null) {
                AppUtils.throwUninitialized("binding");
                throw null;
            }
            CharSequence text = binding2.searchEdit.getText();
            // An empty query brings the keyboard back, so typing can resume in the search field.
            if (text == null || text.length() == 0) {
                FragmentLineBinding binding3 = this.binding;
                if (binding3 == null) {
                    AppUtils.throwUninitialized("binding");
                    throw null;
                }
                TextInputEditText searchEdit = binding3.searchEdit;
                AppUtils.checkNotNullExpression(searchEdit, "binding.searchEdit");
                Extensions.showKeyboard(searchEdit);
            }
            FragmentLineBinding binding4 = this.binding;
            if (binding4 == null) {
                AppUtils.throwUninitialized("binding");
                throw null;

            }
            searchBarOrToolbar = binding4.searchBar;
        } else {
            searchBarOrToolbar = getToolbar();
        }

        searchBarOrToolbar.setVisibility(0);

        LinkedHashSet linkedHashSet = this.multiSelectionSet;
        if (linkedHashSet == null) {
            AppUtils.throwUninitialized("multiSelectionSet");
            throw null;
        }

        // Each selected item is unflagged, and its position, index plus indexOffset, is passed to
        // the adapter. The set is cleared only after the loop, because clearing it during
        // iteration would break the iterator.
        for (LineItem lineItem : (Iterable<LineItem>) linkedHashSet) {
            lineItem.selected = false;

            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                int position = lineItem.index + this.indexOffset;
                adapter.a.d(position, 1, null);
            } else {
                AppUtils.throwUninitialized("adapter");
                throw null;
            }
        }

        LinkedHashSet set = this.multiSelectionSet;
        if (set != null) {
            set.clear();

            this.multiSelectionMode = false;
        } else {
            AppUtils.throwUninitialized("multiSelectionSet");
            throw null;
        }
    }

    /**
     * Reads the arguments and any saved state before the view exists: file URI, back-press flag,
     * display name, formatted size, keywords, filter flag and horizontal scroll. The URI is
     * required, and the display name falls back to an empty string.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Object uriExtra = AppUtils.getFileUriExtra(getArgumentsNonNull());
        AppUtils.checkNotNull(uriExtra);
        this.fileUri = (Uri) uriExtra;

        this.finishOnBackPressed = getArgumentsNonNull().getBoolean("extra_on_back_pressed_as_finished", false);
        Context context = getContextNonNull();
        Uri uri = this.fileUri;
        if (uri == null) {
            AppUtils.throwUninitialized("fileUri");
            throw null;
        }

        String fileName = AppUtils.getDisplayName(context, uri);
        this.fileDisplayName = fileName == null ? "" : fileName;

        Context context22 = getContextNonNull();
        Context context2 = getContextNonNull();
        Uri uri2 = this.fileUri;
        if (uri2 == null) {
            AppUtils.throwUninitialized("fileUri");
            throw null;
        }

        long size;
        try {
            size = AppUtils.getFileSize(context2, uri2);
        } catch (IllegalStateException e) {
            // A file that cannot be opened shows 0 B; its load then fails and the screen says so.
            size = 0L;
        }
        // The platform Formatter turns the byte count into a short size string for the subtitle.
        String fileSize = Formatter.formatFileSize(context22, size);
        AppUtils.checkNotNullExpression(fileSize, "formatFileSize(getContex\u2026ntextNonNull(), fileUri))");
        this.fileDisplaySize = fileSize;

        this.multiSelectionSet = new LinkedHashSet();

        List list = savedInstanceState != null ? savedInstanceState.getStringArrayList("extra_saved_keyword_list")
                : null;

        // Without saved state the keyword list falls back to the shared empty list.
        this.keywordList = list == null ? CollectionsKt.emptyList() : list;

        // False without saved state, so a fresh screen starts with the filter off.
        this.filterEnabled = savedInstanceState != null && savedInstanceState.getBoolean("extra_saved_is_filter_enabled");

        // Saved as an int by onSaveInstanceState and widened to float here. It is posted at once,
        // so Bus observers start from the restored offset.
        IndexStore indexStore = new IndexStore(savedInstanceState != null ? savedInstanceState.getInt("extra_saved_scroll_x") : 0.0f);
        this.indexStore = indexStore;
        Bus.post(indexStore);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtils.setKeepScreenOn(activity,
                    Settings.preferences.getBoolean("keep_screen_on", false));
        }
    }
}
