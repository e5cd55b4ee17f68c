// Stand-in for androidx.core's ContextCompat.getColor: a colour resource in the context's theme.
package compat;

import android.content.Context;

public final class ColorCompat {
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
