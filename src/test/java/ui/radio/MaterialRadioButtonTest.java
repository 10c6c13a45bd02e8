/*
 * Checks where MaterialRadioButton takes its button tint. A buttonTint attribute applies at
 * construction. useMaterialThemeColors leaves the tint null until the view is attached, then
 * builds a checked and an unchecked colour from the theme, and turning the flag off clears the
 * tint again. A theme that lacks those colours makes enabling the flag throw.
 */
package ui.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.widget.CompoundButtonCompat;

import com.evveza.androidmatkaa.games;
import com.tiranga.live.results.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    /**
     * Both sets include state_enabled, so lookups hit the enabled entries. They differ only in
     * state_checked.
     */
    static final int[] CHECKED = {android.R.attr.state_enabled, android.R.attr.state_checked};
    static final int[] UNCHECKED = {android.R.attr.state_enabled};

    @Test
    public void takesItsTintFromXmlOrFromTheThemeOnceAttached() {
        Activity activity = Robolectric.buildActivity(games.class).setup().get();
        MaterialRadioButton tinted = new MaterialRadioButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "@color/md_red_600").build());
        activity.setContentView(tinted);
        assertEquals(activity.getColor(R.color.md_red_600), CompoundButtonCompat.getButtonTintList(tinted).getDefaultColor());

        MaterialRadioButton themed = new MaterialRadioButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build());
        assertNull(CompoundButtonCompat.getButtonTintList(themed));
        activity.setContentView(themed);
        // Unchecked channels work out to 0 × 0.54 + 255 × 0.46 = 117.3, which rounds to 117.
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(themed);
        assertEquals(activity.getColor(R.color.md_green_800), tint.getColorForState(CHECKED, 0));
        // Black at 54% over white.
        assertEquals(Color.rgb(117, 117, 117), tint.getColorForState(UNCHECKED, 0));

        // Turning the flag off resets the tint to null rather than keeping the theme colours.
        themed.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(themed));
    }

    @Test
    public void themeColorsNeedTheThemeToDefineThem() {
        Context app = RuntimeEnvironment.getApplication();
        Resources.Theme appCompat = app.getResources().newTheme();
        appCompat.applyStyle(R.style.Theme_AppCompat_Light, true);
        ContextThemeWrapper plain = new ContextThemeWrapper(app, appCompat);
        MaterialRadioButton button = new MaterialRadioButton(plain, null);
        // Theme_AppCompat_Light alone does not supply the colours the themed tint resolves, so
        // enabling the flag throws IllegalArgumentException. The constructor itself accepts a null
        // AttributeSet.
        assertThrows(IllegalArgumentException.class, () -> button.setUseMaterialThemeColors(true));
    }
}
