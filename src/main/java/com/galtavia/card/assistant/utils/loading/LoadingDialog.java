/*
 * A title-less dialog whose only content is a progress spinner.
 */
package com.galtavia.card.assistant.utils.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 网络请求时的加载框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
    }

    /**
     * false 时返回键和点击外部都不能关闭
     */
    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }
}
