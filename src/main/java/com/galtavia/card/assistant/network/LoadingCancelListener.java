/*
 * Dialog cancel listener that passes a cancel of the loading dialog on to the CancelCallback held
 * by its LoadingHandler.
 */
package com.galtavia.card.assistant.network;

import android.content.DialogInterface;

class LoadingCancelListener implements DialogInterface.OnCancelListener {
    final LoadingHandler handler;

    LoadingCancelListener(LoadingHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        handler.callback.onCancel();
    }
}
