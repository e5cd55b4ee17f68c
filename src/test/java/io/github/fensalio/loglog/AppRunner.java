/*
 * A single test method takes the steps in order: build the intent, set up the activity, idle
 * through the shared helper, print the visible texts, then draw the decor view. Native graphics
 * mode makes Robolectric render real pixels into the screenshot.
 */
package io.github.fensalio.loglog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import io.github.fensalio.loglog.app.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric, on the file given by -Dloglog.file when there is one, prints the
 * text on screen and writes a screenshot to target/screenshot.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    @Test
    public void run() throws Exception {
        // An empty default means the property is unset, and the app starts as from the launcher
        // icon instead of on a file.
        String file = System.getProperty("loglog.file", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (!file.isEmpty()) {
            // A relative path is resolved against the working directory before it becomes a file
            // uri.
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(new File(file).getAbsoluteFile()));
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppTesting.idle();
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory; if it is missing, this throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    /**
     * Walks the tree depth-first in child order. A hidden view ends its whole branch. A TextView
     * with text prints that text, and any other view, including an empty TextView, prints its
     * content description in brackets if it has one.
     */
    static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
