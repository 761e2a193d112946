/*
 * Click listener that closes the dialog it was given; the settings dialog's close button uses it.
 */
package com.ralvera.typing.master.app.util.base;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
