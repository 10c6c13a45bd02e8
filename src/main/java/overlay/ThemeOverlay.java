package overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.tiranga.live.results.R;

import theme.StyledAttributes;

/** Wraps a view's context in the theme overlay that its attributes or default style name. */
public final class ThemeOverlay {
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = StyledAttributes.obtain(context, attrs, new int[] {R.attr.materialThemeOverlay}, defStyleAttr, defStyleRes);
        int overlay = a.getResourceId(0, 0);
        a.recycle();
        return overlay == 0 ? context : new ContextThemeWrapper(context, overlay);
    }
}
