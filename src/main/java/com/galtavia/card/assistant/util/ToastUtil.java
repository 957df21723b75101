/*
 * Shows centred custom toasts through one static Toast, cancelling the previous one first so a new
 * message replaces it at once instead of queueing.
 */
package com.galtavia.card.assistant.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.galtavia.card.assistant.widget.CustomToast;

public class ToastUtil {

    private static Toast toast;

    public static void showShort(Context context,String message){
        showToast(context,message,Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context,String message){
        showToast(context,message,Toast.LENGTH_LONG);
    }

    private static void showToast(Context context,String message,int duration){
        if(toast!=null)
            toast.cancel();

        toast=CustomToast.makeToast(context, message, duration);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

}
