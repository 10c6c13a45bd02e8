package resource;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.appcompat.content.res.AppCompatResources;

/** Colour state lists read from attributes. */
public final class ResourceColors {
    /** A colour resource is loaded through AppCompat, so its theme attributes resolve; a literal colour is read as it is. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        int id = attributes.getResourceId(index, 0);
        ColorStateList colors = id == 0 ? null : AppCompatResources.getColorStateList(context, id);
        return colors != null ? colors : attributes.getColorStateList(index);
    }
}
