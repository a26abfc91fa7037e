/*
 * Static color arithmetic on packed ARGB ints: it lays one color over another, converts XYZ values
 * to an opaque color, clamps values and replaces alpha. blendColors computes the combined alpha
 * and passes it to compositeComponent once per channel.
 */
package support.graphics;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

public final class ColorUtils {
    @ColorInt
    public static int blendColors(@ColorInt int foreground, @ColorInt int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        int resultAlpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
        return Color.argb(resultAlpha, compositeComponent(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, resultAlpha), compositeComponent(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, resultAlpha), compositeComponent(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, resultAlpha));
    }

    @ColorInt
    public static int xyzToColor(double x, double y, double z) {
        // Inputs are taken on a 0–100 scale, hence the division by 100, and a 3x3 matrix turns
        // them into linear channel values.
        double linearRed = (((x * 3.2406d) + (y * (-1.5372d))) + (z * (-0.4986d))) / 100.0d;
        double linearGreen = (((x * (-0.9689d)) + (y * 1.8758d)) + (z * 0.0415d)) / 100.0d;
        double linearBlue = (((x * 0.0557d) + (y * (-0.204d))) + (z * 1.057d)) / 100.0d;
        // Values at or below the threshold take the linear branch, which also keeps negative
        // values away from Math.pow. Results are rounded, then clamped to 0–255.
        double red = linearRed > 0.0031308d ? (Math.pow(linearRed, 0.4166666666666667d) * 1.055d) - 0.055d : linearRed * 12.92d;
        double green = linearGreen > 0.0031308d ? (Math.pow(linearGreen, 0.4166666666666667d) * 1.055d) - 0.055d : linearGreen * 12.92d;
        double blue = linearBlue > 0.0031308d ? (Math.pow(linearBlue, 0.4166666666666667d) * 1.055d) - 0.055d : linearBlue * 12.92d;
        return Color.rgb(clamp((int) Math.round(red * 255.0d), 0, 255), clamp((int) Math.round(green * 255.0d), 0, 255), clamp((int) Math.round(blue * 255.0d), 0, 255));
    }

    public static int compositeComponent(int foregroundComponent, int foregroundAlpha, int backgroundComponent, int backgroundAlpha, int alpha) {
        // A combined alpha of zero would divide by zero, so 0 is returned.
        if (alpha == 0) {
            return 0;
        }
        // Red 255 at alpha 128 over opaque black gives (127*0 + 255*255*128)/(255*255) = 128.
        return ((255 - foregroundAlpha) * (backgroundComponent * backgroundAlpha) + foregroundComponent * 255 * foregroundAlpha) / (alpha * 255);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the RGB bytes and replaces the top byte, e.g. 0xFF112233 with 0x80 gives
        // 0x80112233.
        return (color & 0xffffff) | (alpha << 24);
    }
}
