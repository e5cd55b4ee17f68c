package io.github.fensalio.loglog;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.github.fensalio.loglog.app.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import job.Pools;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: starting the app, letting its background work and main thread run until
 * both are idle, files to open, and reading the screen.
 */
public final class AppTesting {
    /**
     * Ten rounds let background work and the main-thread posts it makes, and the reverse, settle.
     * A longer chain than that would still be running when this returns.
     */
    public static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Pools.IO.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The app started from the launcher icon, or to view a file when uri is not null. */
    public static MainActivity start(Uri uri) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (uri != null) {
            intent.setAction(Intent.ACTION_VIEW).setData(uri);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The file goes in the cache folder, so a test reusing a name overwrites it. The content is
     * written as UTF-8.
     */
    public static Uri file(String name, String content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(file);
    }

    public static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().top();
    }

    /** The list of the screen on top. */
    public static RecyclerView list(MainActivity activity) {
        return find(top(activity).getView(), RecyclerView.class);
    }

    /**
     * Depth first: the view itself counts, the first match wins, and null means none.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts that show under a view, in order. */
    public static ArrayList<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree. Empty texts are left out.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The row view on screen for a position of the top screen's list. */
    public static View row(MainActivity activity, int position) {
        // This throws NullPointerException when the position is not laid out, because RecyclerView
        // gives no holder for it.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of each row on screen of the top screen's list. */
    public static ArrayList<String> rows(MainActivity activity) {
        ArrayList<String> rows = new ArrayList<>();
        RecyclerView list = list(activity);
        // Only rows laid out now are read, in child order, so a row with no text gives "".
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join("|", texts(list.getChildAt(i))));
        }
        return rows;
    }
}
