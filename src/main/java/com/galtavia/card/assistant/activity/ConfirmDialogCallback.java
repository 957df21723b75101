/*
 * Handles the two buttons of a ConfirmDialog shown over a TaskActivity. Confirming closes the
 * whole activity, while cancelling only dismisses the dialog and leaves the activity running.
 */
package com.galtavia.card.assistant.activity;

import com.galtavia.card.assistant.bussessine.ConfirmDialog;

class ConfirmDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    final TaskActivity activity;
    final ConfirmDialog dialog;

    ConfirmDialogCallback(TaskActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
