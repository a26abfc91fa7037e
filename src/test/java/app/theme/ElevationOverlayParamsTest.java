/*
 * Checks that ElevationOverlayParams takes its overlay switch, surface and overlay colours and
 * display density from the theme of the context it is built with, comparing the app theme with the
 * stock Material Components theme.
 */
package app.theme;

import static org.junit.Assert.*;

import android.view.ContextThemeWrapper;

import net.prirenia.pddroadsignquizbrazil.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ElevationOverlayParamsTest {

    /** The overlay attributes come from the theme, with defaults where the app theme has none. */
    @Test
    public void readsThemeOverlayAttributes() {
        ElevationOverlayParams app = new ElevationOverlayParams(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        assertFalse(app.overlayEnabled);
        assertEquals(0, app.surfaceColor);
        // The xhdpi qualifier gives a display density of exactly 2, so no tolerance is allowed.
        assertEquals(2f, app.density, 0f);
        ElevationOverlayParams dark = new ElevationOverlayParams(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents));
        assertTrue(dark.overlayEnabled);
        assertEquals(0xFF121212, dark.surfaceColor);
        assertEquals(0xFFFFFFFF, dark.overlayColor);
    }
}
