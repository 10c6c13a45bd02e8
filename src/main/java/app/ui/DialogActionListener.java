/*
 * Passes dialog and code straight to DialogClickHandler, so a click only dismisses the dialog.
 */
package app.ui;

import android.app.AlertDialog;

/** Closes the market-closed dialog. */
public final class DialogActionListener extends DialogClickHandler {
    public DialogActionListener(AlertDialog dialog, int code) {
        super(dialog, code);
    }
}
