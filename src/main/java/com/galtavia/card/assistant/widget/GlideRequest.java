package com.galtavia.card.assistant.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.m;
import com.bumptech.glide.p;

/**
 * Request subtype whose overrides return GlideRequest, so a chain can still reach placeholder.
 */
public class GlideRequest<TranscodeType> extends m<TranscodeType> implements Cloneable{

    GlideRequest(com.bumptech.glide.e_2 glide, p requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public GlideRequest<TranscodeType> placeholder(int placeholderId) {
        GlideRequestOptions requestOptions;
        // Options already of this subclass are reused. Otherwise a new GlideRequestOptions is
        // built from h, so earlier settings carry over.
        if (a() instanceof GlideRequestOptions) {
            requestOptions = (GlideRequestOptions) a();
        } else {
            requestOptions = new GlideRequestOptions().a(h);
        }
        h = requestOptions.b(placeholderId);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> a(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.a(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> a(Integer power) {
        return (GlideRequest<TranscodeType>) super.a(power);
    }

    @Override
    public GlideRequest<TranscodeType> a(Object model) {
        // Returns this rather than the superclass result, so the declared type stays GlideRequest.
        super.a(model);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> a(String message) {
        super.a(message);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> a(com.bumptech.glide.f.e_2 options) {
        super.a(options);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest) super.clone();
    }
}
