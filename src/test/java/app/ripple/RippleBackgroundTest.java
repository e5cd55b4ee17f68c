/*
 * Checks that the launcher's open button and the viewer's align button each have a RippleDrawable
 * background. Its layer 0 must be a RoundRectDrawable painted in color_control_activated, with a
 * 24 dp radius, and the button must have a 16 dp elevation.
 */
package app.ripple;

import static io.github.fensalio.loglog.AppTesting.file;
import static io.github.fensalio.loglog.AppTesting.start;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.RippleDrawable;
import android.view.View;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RippleBackgroundTest {
    static void assertRound(View button) {
        // dp values are compared in pixels, so at density 2 the radius must be 48 and the
        // elevation 32.
        float density = button.getResources().getDisplayMetrics().density;
        RoundRectDrawable shape = (RoundRectDrawable) ((RippleDrawable) button.getBackground()).getDrawable(0);
        assertEquals(button.getContext().getColor(R.color.color_control_activated), shape.paint.getColor());
        assertEquals(24 * density, shape.radius, 0.01);
        assertEquals(16 * density, button.getElevation(), 0.01);
    }

    @Test
    public void theOpenAndAlignButtonsAreRoundAndActivated() throws Exception {
        assertRound(start(null).findViewById(R.id.open));
        MainActivity viewer = start(file("a.log", "a\n"));
        // top() of the fragment manager is the viewer that start opened for a.log.
        assertRound(viewer.getSupportFragmentManager().top().getView().findViewById(R.id.align));
    }
}
