// Stand-in for a vibration helper: the short click a long press answers with.
package e;

import android.os.VibrationEffect;

public final class y_2 {
    public static VibrationEffect b() {
        return VibrationEffect.createOneShot(32, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
