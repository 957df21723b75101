/*
 * Returns the view's Glide request manager as GlideRequests, so callers get typed GlideRequest
 * builders.
 */
package com.galtavia.card.assistant.widget;

import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideApp {

    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }
}
