/*
 * Dialog that shows an image, a title and a description from the dialog_alert layout, and closes
 * through its confirm button because back presses and outside touches are disabled. Callers set
 * titleText, descText and imageResId, then show it. onCreate runs on first show and copies those
 * values into views that AlertDialog_ViewBinding fills during ButterKnife.bind.
 */
package com.galtavia.card.assistant.bussessine;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.galtavia.card.assistant.R;

import butterknife.ButterKnife;

public class AlertDialog extends AppCompatDialog {
    TextView mTitle;
    TextView mDesc;
    ImageView mImg;

    public String titleText;
    public String descText;
    /**
     * onCreate reads this only once, so it must name a drawable before the first show.
     */
    public int imageResId;

    public AlertDialog(Context context) {
        super(context);
    }

    /**
     * AlertDialog_ViewBinding wires clicks on the confirm button to this method.
     */
    public void onClickedView(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_alert, null, false);
        setContentView(view);
        // This call assigns mTitle, mDesc and mImg, so it must come before the setText and
        // setImageDrawable calls below.
        ButterKnife.bind(this, view);
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 1080-pixel-wide display gives (int) 972.0 = 972 pixels.
        params.width = (int) (display.getWidth() * 0.9);    //宽度设置为屏幕宽度的0.9
        getWindow().setAttributes(params);

        setCancelable(false);
        setCanceledOnTouchOutside( false);


        mImg.setImageDrawable(getContext().getDrawable(imageResId));
        mTitle.setText(titleText);
        mDesc.setText(descText);
    }
}
