/*
 * Text view that renders in bold whatever typeface its attributes give it.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in bold, used for the board's buttons. */
public class latobold extends AppCompatTextView {
    public latobold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the current font family and only adds the bold style. Layouts inflate it through
        // this two-argument constructor.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
