package com.galtavia.card.assistant.widget;

import android.view.View;

public final class GlideApp {

    /**
     * Returns the request manager for this view, cast to GlideRequests.
     */
    public static GlideRequests with(View view) {
        return (GlideRequests) com.bumptech.glide.e_2.a(view);
    }
}
