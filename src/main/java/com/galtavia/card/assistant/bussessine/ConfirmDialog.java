/*
 * AlertDialog whose message and two buttons are taken from public fields at each show() call, so
 * the fields and the listener must be set before showing.
 */
package com.galtavia.card.assistant.bussessine;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框: 显示 message, 确认按钮 confirmText 回调 onConfirm, 取消按钮 cancelText 回调 onCancel
 */
public class ConfirmDialog extends androidx.appcompat.app.AlertDialog {

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public String message;
    public String confirmText;
    public String cancelText;

    private ConfirmDialogListener listener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        setMessage(message);
        // A listener left unset makes these button handlers throw; AlertDialog closes the dialog
        // after either handler runs.
        setButton(DialogInterface.BUTTON_POSITIVE, confirmText, (dialog, which) -> listener.onConfirm());
        setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (dialog, which) -> listener.onCancel());
        super.show();
    }
}
