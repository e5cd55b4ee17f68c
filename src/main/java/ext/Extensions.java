/*
 * Static helpers shared across screens for the keyboard, toolbar icons and titles, image tints,
 * tooltips, dp conversion and theme colours. None of them keeps state; each works only on the
 * view, context or value passed in.
 */
package ext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.MaterialToolbar;

import compat.ColorCompat;

import io.github.fensalio.loglog.R;

import java.util.List;

import kotlin.ResultKt;

/**
 * Small helpers on views, contexts, lists and results.
 */
public final class Extensions {
    public static void throwOnFailure(Object result) {
        // Throws the exception held by a failed Kotlin Result; a successful one passes through.
        ResultKt.throwOnFailure(result);
    }

    public static int lastIndex(List list) {
        // Returns -1 for an empty list.
        return list.size() - 1;
    }

    public static void hideKeyboard(View view) {
        view.getContext().getSystemService(InputMethodManager.class).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        // Focus is requested first, because the input method shows the keyboard for the focused
        // view.
        view.requestFocus();
        view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static Vibrator getVibrator(Context context) {
        return context.getSystemService(Vibrator.class);
    }

    public static void tintNavigationIcon(MaterialToolbar toolbar) {
        Drawable icon = toolbar.getNavigationIcon();
        if (icon != null) {
            // mutate() gives this icon its own state, so the tint does not spread to other users
            // of the same drawable.
            icon.mutate().setTint(ColorCompat.getColor(toolbar.getContext(), R.color.icon_tint_active));
        }
    }

    /** The toolbar's view that shows its title. */
    public static TextView findTitleView(MaterialToolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // Matches a child whose text equals the title. It returns null when no such child
            // exists, for example before a title is set.
            if (child instanceof TextView && TextUtils.equals(((TextView) child).getText(), toolbar.getTitle())) {
                return (TextView) child;
            }
        }
        return null;
    }

    public static Drawable getDrawableCompat(Context context, int drawableRes) {
        // Mutated so that later tinting affects only this copy.
        return context.getDrawable(drawableRes).mutate();
    }

    public static int dp2px(Context context, float dp) {
        // Rounds dp times the screen density; for example, 16 dp at density 1.5 gives 24 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageTint(AppCompatImageView view, int colorRes) {
        view.setImageTintList(ColorStateList.valueOf(ColorCompat.getColor(view.getContext(), colorRes)));
    }

    public static View findMenuItemView(MaterialToolbar toolbar, int itemId) {
        return toolbar.findViewById(itemId);
    }

    /** The theme's colour for a pressed control. */
    public static int getShadowColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorControlHighlight, value, true);
        // The attribute may point to a colour resource or hold the colour inline. A nonzero
        // resourceId is looked up; otherwise data already holds the colour.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public static void setTooltip(View view, int textRes) {
        CharSequence text = view.getContext().getText(textRes);
        // The same text serves as both the content description and the tooltip, so screen readers
        // and long-press show the same words.
        view.setContentDescription(text);
        view.setTooltipText(text);
    }

    public static SpannableStringBuilder toSpannable(String text) {
        return new SpannableStringBuilder(text);
    }
}
