package androidx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

/** Small helpers that the screens share. */
public final class p_2 {
    /** Shows n, then suffix, through sb in textView. */
    public static void u(StringBuilder sb, int n, String suffix, TextView textView) {
        sb.append(n).append(suffix);
        textView.setText(sb.toString());
    }

    /** Builds a dialog that shows view. */
    public static AlertDialog l(AlertDialog.Builder builder, View view, boolean cancelable) {
        builder.setView(view);
        builder.setCancelable(cancelable);
        return builder.create();
    }
}
