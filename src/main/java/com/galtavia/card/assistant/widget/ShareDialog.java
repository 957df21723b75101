/*
 * Shows a bottom-sheet share menu with two buttons, maps the button that was tapped to a type
 * number, passes it to the listener and then closes the sheet.
 */
package com.galtavia.card.assistant.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galtavia.card.assistant.R;

import butterknife.ButterKnife;

public class ShareDialog {

    private BottomSheetDialog dialog;

    private ShareListener listener;

    public ShareDialog(Context context) {
        dialog=new BottomSheetDialog(context);
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_bottm_share, null, true);
        dialog.setContentView(contentView);
        // ButterKnife.bind attaches the button click handlers that call onViewClick.
        ButterKnife.bind(this,contentView);
    }
    public void show(){
        dialog.show();
    }
    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    /**
     * Only the Moments button maps to 1; the other bound button yields 0. setListener must be
     * called before a click, because listener is called without a null check.
     */
    public void onViewClick(View view){
        int type=0;
        if(view.getId()==R.id.dialog_btn_pyq_share){
            type=1;
        }
        listener.onShare(type);
        dialog.dismiss();
    }
    public interface ShareListener {
        void onShare(int type);
    }
}
