/*
 * Passes its dialog and code to DialogClickHandler; a click only dismisses the dialog.
 */
package ui;

import android.app.AlertDialog;

import app.ui.DialogClickHandler;

/** Closes its dialog. */
public final class CancelClickListener extends DialogClickHandler {
    public CancelClickListener(AlertDialog dialog, int code) {
        super(dialog, code);
    }
}
