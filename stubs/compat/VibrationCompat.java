// Stand-in for a vibration helper: the short click a long press answers with.
package compat;

import android.os.VibrationEffect;

public final class VibrationCompat {
    public static VibrationEffect createClick() {
        return VibrationEffect.createOneShot(32, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
