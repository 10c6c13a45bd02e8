/*
 * Hands dialog and code to DialogClickHandler, so clicking simply dismisses the dialog.
 */
package ui;

import android.app.AlertDialog;

import app.ui.DialogClickHandler;

/** Closes its dialog. */
public final class CloseClickListener extends DialogClickHandler {
    public CloseClickListener(AlertDialog dialog, int code) {
        super(dialog, code);
    }
}
