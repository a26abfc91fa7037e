package support.graphics;

import static org.junit.Assert.*;

import android.graphics.Insets;

import org.junit.Test;

public class GraphicsHelpersTest {

    /** Blending composites by alpha, withAlpha replaces only alpha, XYZ converts to sRGB with clamping. */
    @Test
    public void colorRules() {
        assertEquals(0xFF336699, ColorUtils.blendColors(0xFF336699, 0xFF000000));
        assertEquals(0xFF123456, ColorUtils.blendColors(0x00FFFFFF, 0xFF123456));
        // 0x80 white over opaque black: 128/255 ≈ 0.502, and 0.502 × 255 ≈ 128, giving 0x80 in
        // each channel.
        assertEquals(0xFF808080, ColorUtils.blendColors(0x80FFFFFF, 0xFF000000));
        // Output alpha ≈ 0.502 + 0.498 × 0.502 ≈ 0.752 (0xC0). Red ≈ 0.502/0.752 × 255 ≈ 170
        // (0xAA). Blue ≈ 0.25/0.752 × 255 ≈ 84.8, giving 0x54.
        assertEquals(0xC0AA0054, ColorUtils.blendColors(0x80FF0000, 0x800000FF));
        // When both inputs are fully transparent the result is 0 in every channel.
        assertEquals(0, ColorUtils.blendColors(0x00FF0000, 0x000000FF));
        assertEquals(0x80112233, ColorUtils.withAlpha(0xFF112233, 0x80));
        assertThrows(IllegalArgumentException.class, () -> ColorUtils.withAlpha(0xFF112233, 256));
        // The D65 white point of XYZ maps to opaque white.
        assertEquals(0xFFFFFFFF, ColorUtils.xyzToColor(95.047, 100.0, 108.883));
        assertEquals(0xFF000000, ColorUtils.xyzToColor(0, 0, 0));
        // X alone puts red above 1 and green below 0, so both are clamped, to 255 and 0.
        int red = ColorUtils.xyzToColor(100, 0, 0);
        assertEquals(0xFF, (red >> 16) & 0xFF);
        assertEquals(0, (red >> 8) & 0xFF);
    }

    /** Insets compare by value in left, top, right, bottom order, zero is the shared EMPTY, and they convert to platform Insets. */
    @Test
    public void insetsValueAndPlatform() {
        // Zero insets return the shared EMPTY instance itself, not an equal copy.
        assertSame(InsetsCompat.EMPTY, InsetsCompat.of(0, 0, 0, 0));
        InsetsCompat insets = InsetsCompat.of(1, 2, 3, 4);
        assertEquals(new InsetsCompat(1, 2, 3, 4), insets);
        assertEquals(new InsetsCompat(1, 2, 3, 4).hashCode(), insets.hashCode());
        assertNotEquals(new InsetsCompat(4, 3, 2, 1), insets);
        assertNotEquals(new InsetsCompat(1, 2, 3, 5), insets);
        assertEquals(Insets.of(1, 2, 3, 4), insets.toPlatformInsets());
    }
}
