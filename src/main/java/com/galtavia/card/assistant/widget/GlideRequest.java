/*
 * Wraps Glide's request builder so that chained calls keep the GlideRequest type. The overridden
 * methods either cast the superclass result or call the superclass and return this, so a chain
 * such as load(...).placeholder(...) can continue with this type's methods.
 */
package com.galtavia.card.assistant.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{

    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * It returns this rather than the superclass result, so the chain keeps the GlideRequest type.
     */
    public GlideRequest<TranscodeType> placeholder(int placeholderId) {
        super.placeholder(placeholderId);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        // The superclass result is discarded and this is returned, so the chain keeps the
        // GlideRequest type; load(String) below does the same.
        super.load(model);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        super.load(string);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
        super.apply(options);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // Object cloning keeps the runtime class, so the copy really is a GlideRequest and the
        // cast holds.
        return (GlideRequest) super.clone();
    }
}
