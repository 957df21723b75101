/*
 * Serves as the ConfirmDialog listener behind the withdraw screen's bind-WeChat prompt, holding
 * the dialog to close and the activity that WeChatManager is looked up with.
 */
package com.galtavia.card.assistant.activity;

import com.galtavia.card.assistant.bussessine.ConfirmDialog;
import com.galtavia.card.assistant.util.WeChatManager;

/**
 * 暂不绑定 (confirm) closes the dialog; 立即绑定 (cancel) asks WeChat for auth.
 */
class BindWeChatAuthListener implements ConfirmDialog.ConfirmDialogListener {
    final GetMoneyActivity activity;
    final ConfirmDialog dialog;

    BindWeChatAuthListener(GetMoneyActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        // Starts the WeChat auth request; the dialog is left open here.
        WeChatManager.getInstance(activity).sendAuthRequest();
    }
}
