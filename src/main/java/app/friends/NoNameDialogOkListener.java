/*
 * Handles the OK button of the no-name dialog: it reports an incomplete profile through the
 * adapter's listener, then dismisses the dialog.
 */
package app.friends;

import android.content.DialogInterface;

class NoNameDialogOkListener implements DialogInterface.OnClickListener {
    final SendRequestClickListener clickListener;

    NoNameDialogOkListener(final SendRequestClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        clickListener.adapter.notifyProfileIncomplete();
        dialog.dismiss();
    }
}
