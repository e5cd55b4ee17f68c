/*
 * Launcher screen that lists recently opened files and lets the user open a new one. Its
 * constructor registers a document picker and a lazily created LauncherViewModel. onCreateView
 * builds the binding; onViewCreated then uses it to set up the toolbar, the list adapter over
 * items and the open button. It also observes fetchResult, so HistoryLambda refreshes items
 * whenever LoadFilesJob posts the history. Files that are picked, passed as launch arguments or
 * tapped through a row's subtitle all lead to LineViewerFragment.
 */
package app.launcher;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentOwnerProducer;
import androidx.fragment.app.PreAttachRegistration;
import androidx.fragment.app.RegistryProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterBuilder;
import adapter.HolderAdapter;

import app.search.LineViewerFragment;

import base.ToolbarFragment;

import click.ClickLambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import databinding.FragmentListBinding;

import divider.LogcatDivider;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.module.base.holder.EmptyHolder;
import io.github.fensalio.loglog.module.base.holder.SpaceHolder;
import io.github.fensalio.loglog.module.base.holder.ToolbarHolder;
import io.github.fensalio.loglog.module.launcher.holder.FileHolder;
import io.github.fensalio.loglog.widget.recycler.FixLinearLayoutManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.JvmClassMappingKt;
import util.AppUtils;

import vm.CreationExtrasProducer;
import vm.FactoryProducer;
import vm.LiveDataObserver;
import vm.ViewModelOwnerProducer;
import vm.ViewModelStoreProducer;

import app.ripple.RippleBackground;

import ext.Extensions;

public final class LauncherFragment extends ToolbarFragment {
    public static final int REQUEST_NONE = 0;
    public FragmentListBinding binding;
    /**
     * The list the adapter reads from; it is created in onViewCreated and later changed in place
     * by HistoryLambda.
     */
    public ArrayList items;
    public HolderAdapter adapter;
    /**
     * Resolved on the first getValue, which getPreviousViewModel performs.
     */
    public final ViewModelLazy viewModel;
    public final ActivityResultLauncher resultLauncher;

    public LauncherFragment() {
        // The view model is not built here; the producers only tell the lazy how to find its
        // store, creation extras and factory when it is first used.
        FragmentOwnerProducer factory = new FragmentOwnerProducer(2, this);
        Lazy lazy = LazyKt.lazy(new ViewModelOwnerProducer(factory, 1));
        this.viewModel = AppUtils.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(LauncherViewModel.class), new ViewModelStoreProducer(lazy, 1), new CreationExtrasProducer(lazy, 1), new FactoryProducer(this, lazy, 1));
        // Registers the result callback for opening a document; this must happen before the fragment is created.
        ActivityResultContracts.OpenDocument contract = new ActivityResultContracts.OpenDocument(1);
        LauncherCallbacks callback = new LauncherCallbacks(this);
        RegistryProvider registryProvider = new RegistryProvider(this);
        // Fields mState and mOnPreAttachedListeners come from the fragment base; mState above 1
        // means the fragment has already been created.
        if (mState > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // ref starts empty and is shared by the registration and by resultLauncher, which is how
        // the launcher reaches what the registration sets up.
        AtomicReference ref = new AtomicReference<>();
        PreAttachRegistration preAttach = new PreAttachRegistration(this, registryProvider, ref, contract, callback);
        // From state 0 upward the registration runs immediately; below that it is queued in
        // mOnPreAttachedListeners to run later.
        if (mState >= 0) {
            preAttach.onPreAttached();
        } else {
            mOnPreAttachedListeners.add(preAttach);
        }
        this.resultLauncher = new ActivityResultLauncher(this, ref, contract, 2);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the history each time the fragment is shown again, so files opened while it was
        // hidden appear.
        if (!hidden) {
            getPreviousViewModel().loadFiles();
        }
    }

    @Override
    public final void onViewCreated(View rootView, Bundle bundle) {
        AppUtils.checkNotNullParameter(rootView, "view");
        getToolbar().setTitle(R.string.app_name);
        TextView titleView = Extensions.findTitleView(getToolbar());
        if (titleView != null) titleView.setIncludeFontPadding(false);
        getToolbar().inflateMenu(R.menu.launcher);
        getToolbar().setOverflowIcon(Extensions.getDrawableCompat(getContextNonNull(), R.drawable.ic_action_more));
        getToolbar().setOnMenuItemClickListener(new LauncherCallbacks(this));

        // binding is set by onCreateView, and reaching this point without it throws, so that
        // method must run first.
        FragmentListBinding viewBinding = this.binding;
        if (viewBinding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }

        Context context = getContextNonNull();
        FixLinearLayoutManager fixLinearLayoutManager = new FixLinearLayoutManager(context);
        viewBinding.recycler.setLayoutManager(fixLinearLayoutManager);

        FragmentListBinding viewBinding2 = this.binding;
        if (viewBinding2 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }

        Context context2 = getContextNonNull();
        viewBinding2.recycler.addItemDecoration(new LogcatDivider(context2, 1));

        // The adapter is built over this list, so the adapter and items must stay the same object
        // for the in-place updates of HistoryLambda to show.
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        AdapterBuilder builder = new AdapterBuilder(arrayList);

        // Only file rows get a bind callback; empty, toolbar and space rows are registered without
        // one.
        builder.register(FileHolder.class, new LauncherCallbacks(this));
        builder.register(EmptyHolder.class, null);
        builder.register(ToolbarHolder.class, null);
        builder.register(SpaceHolder.class, null);

        HolderAdapter holderAdapter = builder.build();
        this.adapter = holderAdapter;

        FragmentListBinding viewBinding3 = this.binding;
        if (viewBinding3 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }

        viewBinding3.recycler.setAdapter(holderAdapter);

        FragmentListBinding viewBinding4 = this.binding;
        if (viewBinding4 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }

        AppCompatImageView openButton = viewBinding4.open;

        RippleBackground styler = new RippleBackground(openButton);
        styler.applyActivatedColor();

        // Converts 16 dp to pixels; at a density of 2.0 the elevation is 32 px.
        openButton.setElevation(openButton.getResources().getDisplayMetrics().density * 16.0f);
        styler.updateRadius();
        styler.setRippleColor(Extensions.getShadowColor(getContextNonNull()));

        FragmentListBinding viewBinding5 = this.binding;
        if (viewBinding5 == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }

        AppCompatImageView openButton2 = viewBinding5.open;
        AppUtils.checkNotNullExpression(openButton2, "binding.open");
        Extensions.setTooltip(openButton2, R.string.text_open);

        FragmentListBinding viewBinding6 = this.binding;
        if (viewBinding6 != null) {
            viewBinding6.open.setOnClickListener(new ClickLambda(4, this));

            LauncherViewModel viewModel = getPreviousViewModel();
            LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
            // HistoryLambda with 1 takes the history-list branch and turns each posted
            // FetchFinishedEvent into rows.
            HistoryLambda onChanged = new HistoryLambda(this, 1);
            LiveDataObserver observer = new LiveDataObserver(onChanged, 1);

            // Tied to the view's lifecycle rather than the fragment's, since the rows and the
            // adapter belong to this view.
            viewModel.fetchResult.observe(lifecycleOwner, observer);

            // Started after the observer is in place; the result arrives through fetchResult.
            getPreviousViewModel().loadFiles();
            // A launcher restored after its activity was recreated opened its file before, so only
            // a first start reads the launch arguments.
            Bundle arguments = bundle == null ? mArguments : null;
            if (arguments != null) {
                Uri uri = (Uri) AppUtils.getFileUriExtra(arguments);
                if (uri != null) {
                    // Launch arguments open with launchNew set to true, unlike files chosen in the
                    // picker or the list.
                    openFile(true, uri);
                    return;
                }
                return;
            }
            return;
        }
        AppUtils.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ConstraintLayout parent) {
        AppUtils.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, so the returned root is the layout itself and not
        // parent.
        View inflate = inflater.inflate(R.layout.fragment_launcher, parent, false);

        // id holds the view being looked up, so the exception names the first missing one; for
        // example, if open is found but recycler is not, the message names recycler.
        int id = R.id.open;
        AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils.findChildViewById(inflate, R.id.open);
        if (appCompatImageView != null) {
            id = R.id.recycler;
            RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(inflate, R.id.recycler);
            if (recyclerView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                binding = new FragmentListBinding(constraintLayout, appCompatImageView, recyclerView, 1);
                AppUtils.checkNotNullExpression(constraintLayout, "binding.root");
                return constraintLayout;
            }
        }

        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call creates the LauncherViewModel through the lazy, and later calls return the
     * same instance.
     */
    public final LauncherViewModel getPreviousViewModel() {
        return (LauncherViewModel) viewModel.getValue();
    }

    public final void openFile(boolean launchNew, Uri uri) {
        // A null URI, as from a cancelled picker, does nothing.
        if (uri == null) {
        } else {
            String msg = "startLineFragment, fileUri: " + uri;
            AppUtils.checkNotNullParameter(msg, "msg");
            // Any exception from the permission request or from recordFile is swallowed; if the
            // permission call throws, the file is not recorded, but the viewer still opens below.
            try {
                Context ctx = getContext();
                // getContext can be null when the fragment is detached; the permission step is
                // then skipped, but the file is still recorded.
                if (ctx != null) {
                    ContentResolver resolver = ctx.getContentResolver();
                    if (resolver != null) {
                        // Keeps read access to the picked document across restarts.
                        resolver.takePersistableUriPermission(uri, 1);
                    }
                }
                getPreviousViewModel().recordFile(uri);
            } catch (Exception unused) {
            }
            // launchNew passes straight into the viewer's arguments.
            Bundle b = LineViewerFragment.Companion.createArguments(launchNew, uri);
            startFragment(JvmClassMappingKt.getKotlinClass(LineViewerFragment.class), b);
        }
    }
}
