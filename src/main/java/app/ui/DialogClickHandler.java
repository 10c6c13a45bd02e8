/*
 * Base of the app's dialog-closing listeners. Any view click dismisses the AlertDialog given at
 * construction, and the subclasses only pass their arguments through.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes its dialog. code tells which of the app's dialogs the listener serves; each of them is
 * simply dismissed.
 */
public class DialogClickHandler implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogClickHandler(AlertDialog dialog, int code) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
