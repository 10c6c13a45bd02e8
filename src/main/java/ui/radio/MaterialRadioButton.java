package ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.tiranga.live.results.R;

/**
 * A radio button that can tint its button with colors taken from the theme
 * ({@code colorControlActivated}, {@code colorOnSurface} and {@code colorSurface}).
 */
public final class MaterialRadioButton extends AppCompatRadioButton {

  /**
   * Row order is fixed: the n-th state set is paired with the n-th entry of the colors array in
   * getMaterialThemeColorsTintList, and ColorStateList uses the first row that matches. The rows
   * are enabled+checked, enabled+unchecked, disabled+checked and disabled+unchecked.
   */
  public static final int[][] CHECKED_STATES =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public ColorStateList tintList;
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    // The theme overlay has to wrap the context inside the super call, because super must come
    // first. Attributes are then read from getContext() so the overlay's theme applies to them.
    super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);

    Context context2 = getContext();
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context2,
                attrs,
                R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // An explicit button tint is applied only when the attribute is present, so an absent
    // attribute leaves the inherited tint in place.
    if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context2, a, R.styleable.MaterialRadioButton_buttonTint));
    }
    // The flag defaults to false, and the theme tint is not applied here but in
    // onAttachedToWindow.
    useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
    // The TypedArray must be recycled once both attributes have been read. It must not be used after
    // this line.
    a.recycle();
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // An explicit tint, from XML or set before attach, takes priority. The theme tint fills in
    // only when the button has none.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) { // no button tint set
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Set to {@code true} to tint the button with colors from the theme; {@code false} clears the
   * button tint.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false clears the button tint entirely, including one that came from XML.
    CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built on the first call and reused afterwards, so the three theme colors are resolved once
    // per view.
    if (tintList == null) {
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
      // The alpha values are 1f for checked, 0.54f for unchecked and 0.38f for both disabled rows.
      // Each layers colorSurface with a foreground color, and the entries line up one-to-one with
      // CHECKED_STATES.
      int[] colors =
          new int[] {
            MaterialColors.layer(colorSurface, colorControlActivated, /* alpha= */ 1f),
            MaterialColors.layer(colorSurface, colorOnSurface, 0.54f),
            MaterialColors.layer(colorSurface, colorOnSurface, 0.38f),
            MaterialColors.layer(colorSurface, colorOnSurface, 0.38f),
          };
      tintList = new ColorStateList(CHECKED_STATES, colors);
    }
    return tintList;
  }
}
