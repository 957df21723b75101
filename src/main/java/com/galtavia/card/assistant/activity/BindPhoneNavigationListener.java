/*
 * Serves as the ConfirmDialog listener behind the withdraw screen's bind-phone prompt, holding the
 * dialog to close and the activity used as the navigation context.
 */
package com.galtavia.card.assistant.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.card.assistant.bussessine.ConfirmDialog;

/**
 * 暂不绑定 (confirm) closes the dialog; 立即绑定 (cancel) opens BindingPhoneActivity.
 */
class BindPhoneNavigationListener implements ConfirmDialog.ConfirmDialogListener {
    final GetMoneyActivity activity;
    final ConfirmDialog dialog;

    BindPhoneNavigationListener(GetMoneyActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        // The path must equal BindingPhoneActivity's @Route; the dialog is left open here.
        ARouter.getInstance().build("/my/bindingPhone").navigation(activity);
    }
}
