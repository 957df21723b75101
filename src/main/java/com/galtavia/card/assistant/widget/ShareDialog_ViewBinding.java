/*
 * Connects the share dialog's two buttons to ShareDialog.onViewClick through debounced click
 * listeners and lets unbind detach them again.
 */
package com.galtavia.card.assistant.widget;

import android.view.View;

import com.galtavia.card.assistant.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareDialog_ViewBinding implements Unbinder {

    private ShareDialog target;
    private View wxShareView, pyqShareView;

    public ShareDialog_ViewBinding(ShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout; the text is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.dialog_btn_wx_share, "method 'onViewClick'");
        this.wxShareView = view;
        view.setOnClickListener(new WxShareClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.dialog_btn_pyq_share, "method 'onViewClick'");
        this.pyqShareView = view;
        view.setOnClickListener(new PyqShareClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of silently
        // clearing nothing.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.wxShareView.setOnClickListener(null);
            this.wxShareView = null;
            this.pyqShareView.setOnClickListener(null);
            this.pyqShareView = null;
        }
    }
}
