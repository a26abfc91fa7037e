/*
 * Reads the elevation overlay settings from the context's theme once, at construction, and keeps
 * them as final values. These are whether the overlay is on (false if the attribute is absent),
 * the overlay and surface colors (0 if unresolved), and the display density.
 */
package app.theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import net.prirenia.pddroadsignquizbrazil.R;

/**
 * Parameters of the elevation overlay's color.
 */
public class ElevationOverlayParams {
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayParams(Context context) {
        overlayEnabled =
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }
}
