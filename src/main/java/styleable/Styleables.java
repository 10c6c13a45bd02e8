package styleable;

import com.tiranga.live.results.R;

/** Attribute sets of the app's widgets. */
public final class Styleables {
    /** buttonTint at index 0, useMaterialThemeColors at index 1. */
    public static final int[] RADIO_BUTTON = R.styleable.MaterialRadioButton;
}
