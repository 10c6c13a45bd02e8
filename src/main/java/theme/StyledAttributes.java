package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** Reads a view's attributes, falling back to its default style. Recycle what it returns. */
public final class StyledAttributes {
    public static TypedArray obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
    }
}
