package color;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/** Colours taken from a view's theme. */
public final class ThemeColors {
    /** The colour that attr names in view's theme; throws when the theme has none. */
    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getResources().getResourceName(attr) + " is missing from the theme of " + view.getClass().getName());
        }
        return value.resourceId != 0 ? ContextCompat.getColor(view.getContext(), value.resourceId) : value.data;
    }

    /** foreground, at alpha times its own alpha, over background. */
    public static int layer(float alpha, int background, int foreground) {
        int top = ColorUtils.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * alpha));
        return ColorUtils.compositeColors(top, background);
    }
}
