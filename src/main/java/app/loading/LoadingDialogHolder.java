/*
 * One static slot shared app-wide; it starts null, so readers check it before dismissing.
 */
package app.loading;

import app.dialogs.LoadingDialog;

/** The loading dialog on screen, so that whoever gets the answer can close it. */
public final class LoadingDialogHolder {
    public static LoadingDialog dialog;

    private LoadingDialogHolder() {
    }
}
