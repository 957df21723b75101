/*
 * Wraps Toast.makeText; the returned toast is not shown until the caller calls show().
 */
package com.galtavia.card.assistant.widget;

import android.content.Context;
import android.widget.Toast;

public class CustomToast {

    public static Toast makeToast(Context context, String message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
