// Stand-in for a vibration helper: the short click a long press answers with.
package compat;

import android.os.VibrationEffect;

public final class VibrationCompat {
    public static VibrationEffect b() {
        return VibrationEffect.createOneShot(32, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
