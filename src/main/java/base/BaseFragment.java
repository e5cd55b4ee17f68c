/*
 * Builds every screen's view as a ConstraintLayout that holds the subclass's content, with a
 * toolbar added after it. Subclasses therefore set up the toolbar from onViewCreated onwards. Each
 * screen listens for preference changes from onCreate until onDestroy. The getters throw
 * IllegalStateException when the context or the arguments are missing, instead of returning null.
 * Snackbars are added to the same root layout as the content and the toolbar.
 */
package base;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;

import compat.ColorCompat;

import ext.Extensions;

import io.github.fensalio.loglog.R;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import prefs.Settings;

/**
 * A screen of the app: its content under a toolbar, started over the current screen, told of
 * back, keys and setting changes.
 */
public abstract class BaseFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Null until onCreateView runs, so getToolbar and showCloseIcon need the view to exist.
     */
    private MaterialToolbar toolbar;
    private ConstraintLayout root;

    /** The content of the screen, which the toolbar overlays. */
    public abstract View onCreateView(LayoutInflater inflater, ConstraintLayout parent);

    /**
     * This override is final, so subclasses supply only the two-argument form. The container is
     * ignored and the content is given the new root as its parent.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContextNonNull();
        root = new ConstraintLayout(context);
        // The content goes in first. The toolbar comes later and has a 4 dp elevation, so it draws
        // over the top of the content.
        root.addView(onCreateView(inflater, root));
        toolbar = new MaterialToolbar(context);
        toolbar.setBackgroundColor(getColorInt(R.color.background));
        toolbar.setElevation(Extensions.dp2px(context, 4));
        TypedValue size = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.actionBarSize, size, true);
        // The toolbar's height is the theme's actionBarSize attribute converted to pixels for this
        // display.
        root.addView(toolbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                TypedValue.complexToDimensionPixelSize(size.data, context.getResources().getDisplayMetrics())));
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so a destroyed screen is no longer
        // notified of changes.
        Settings.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        Settings.preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    /** A screen that takes back returns true; otherwise the screen is closed. */
    public boolean onBackPressed() {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Screens that follow a setting override this.
    }

    /** The close icon at the start of the toolbar, which goes back. */
    public final void showCloseIcon() {
        // The icon is set before it is tinted, because tintNavigationIcon does nothing when no
        // icon is present.
        toolbar.setNavigationIcon(R.drawable.ic_action_close);
        Extensions.tintNavigationIcon(toolbar);
        toolbar.setNavigationContentDescription(R.string.text_close);
        // A tap goes through the activity's onBackPressed, the same path the back key takes.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(null, this, 1));
    }

    public final MaterialToolbar getToolbar() {
        return toolbar;
    }

    public final Context getContextNonNull() {
        Context context = getContext();
        // Throws instead of returning null, so callers never have to handle a detached fragment.
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Bundle getArgumentsNonNull() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public final int getColorInt(int colorRes) {
        return ColorCompat.getColor(getContextNonNull(), colorRes);
    }

    /** Puts a new screen over this one. */
    public final void startFragment(KClass type, Bundle arguments) {
        getActivity().getSupportFragmentManager().start(JvmClassMappingKt.getJavaClass(type), arguments);
    }

    /** Shows a message at the bottom for a few seconds; a tap on it runs the action and hides it. */
    public final void showSnackbar(int textRes, Function1 action) {
        Context context = getContextNonNull();
        TextView bar = new TextView(context);
        bar.setText(textRes);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(0xFF323232);
        int padding = Extensions.dp2px(context, 16);
        bar.setPadding(padding, padding, padding, padding);
        // A tap removes the bar first and then runs the action, passing the bar view as the
        // argument.
        bar.setOnClickListener(view -> {
            root.removeView(bar);
            action.invoke(view);
        });
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // After 4000 ms the bar is removed. If a tap already removed it, the removal changes
        // nothing.
        bar.postDelayed(() -> root.removeView(bar), 4000);
    }
}
