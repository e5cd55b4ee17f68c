/*
 * Gathers static helpers the app calls: null checks that throw NullPointerException with a
 * message, view model creation and a scope for each view model, running blocks on an executor
 * under a child Work, view lookup, window flags, and reading a file's name and size through the
 * ContentResolver. State is kept only in the shared popupStyle and in the scope each view model
 * holds.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import fastscroll.PopupStyle;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

import job.Scope;
import job.Work;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import job.WorkKey;

/**
 * The app's shared helpers: null checks, view models and their scopes, background work, views and
 * the files behind Uris.
 */
public final class AppUtils {
    public static final PopupStyle popupStyle = new PopupStyle();

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * The message names the parameter. For example, name "uri" gives "Parameter specified as
     * non-null is null: uri".
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static ViewModelLazy createViewModelLazy(Fragment fragment, KClass type, Function0 store, Function0 extras, Function0 factory) {
        // The arguments reach ViewModelLazy in the order type, store, factory, extras, which
        // differs from this method's parameter order.
        return new ViewModelLazy(type, store, factory, extras);
    }

    /** The scope of a view model's background work, closed, and so cancelled, when it is cleared. */
    public static Scope getViewModelScope(ViewModel viewModel) {
        // Locking the view model stops two first calls from each creating and registering a Scope.
        synchronized (viewModel) {
            Scope scope = viewModel.getCloseable("scope");
            if (scope == null) {
                scope = new Scope(new Work(null));
                // Later calls find the scope under the same key and return it.
                viewModel.addCloseable("scope", scope);
            }
            return scope;
        }
    }

    /** Runs a block on the executor, in a scope of its own whose Work the returned one is. */
    public static Work launch(Scope scope, Executor executor, Function2 block) {
        // The new Work is a child of the Work that the caller's scope holds under WorkKey.
        Work work = new Work((Work) scope.context().get(WorkKey.INSTANCE));
        Scope blockScope = new Scope(work);
        executor.execute(() -> {
            // Checked only when the executor runs the task, so cancelling the returned Work before
            // then skips the block; a cancel after the block starts is not seen by this check.
            if (work.isActive()) {
                block.invoke(blockScope, null);
            }
        });
        // Returned at once, before the block has run.
        return work;
    }

    public static void cancel(Work work) {
        work.cancel();
    }

    public static View findChildViewById(View root, int id) {
        // root must be a ViewGroup, or the cast throws ClassCastException.
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Searches each child's subtree in order, not root itself, and returns the first
            // match; null when no child holds the id.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }

    public static void setKeepScreenOn(Activity activity, boolean keepScreenOn) {
        if (keepScreenOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static Object getFileUriExtra(Bundle bundle) {
        return bundle.getParcelable("extra_file_uri");
    }

    /** The file's name as its provider gives it, or the last part of its path. */
    public static String getDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // Falls back when the provider returns no cursor, no row, or a null name;
            // try-with-resources closes a cursor that is not null.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        }
        // Null for a Uri with no path.
        return uri.getLastPathSegment();
    }

    /** The file's size; throws when it can no longer be opened. */
    public static long getFileSize(Context context, Uri uri) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
            // getStatSize gives -1 when the size is unknown, and that value is passed on
            // unchanged.
            return descriptor.getStatSize();
        } catch (IOException e) {
            // Turns the checked IOException, including the FileNotFoundException that
            // openFileDescriptor throws, into an unchecked exception.
            throw new IllegalStateException("Cannot open " + uri, e);
        }
    }
}
