/*
 * Hands dialog and code to DialogClickHandler; clicking the view just dismisses that dialog.
 */
package app.ui;

import android.app.AlertDialog;

/** Closes the market-closed dialog. */
public final class DialogButtonListener extends DialogClickHandler {
    public DialogButtonListener(AlertDialog dialog, int code) {
        super(dialog, code);
    }
}
