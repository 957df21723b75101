package com.galtavia.card.assistant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c.o;
import com.bumptech.glide.p;

/**
 * Request manager whose overrides hand out GlideRequest instances.
 */
public class GlideRequests extends p {

    public GlideRequests(com.bumptech.glide.e_2 glide, com.bumptech.glide.c.i lifecycle, o requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public GlideRequest<Bitmap> a() {
        return (GlideRequest<Bitmap>) super.a();
    }

    @Override
    public GlideRequest<Drawable> a(Drawable drawable) {
        return (GlideRequest<Drawable>) super.a(drawable);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> a(Class<ResourceType> resourceClass) {
        // Builds GlideRequest directly instead of casting a superclass result.
        return new GlideRequest<>(d, this, resourceClass, e);
    }

    /**
     * Passes an Integer resource id to the superclass load overload.
     */
    public GlideRequest<Drawable> loadResourceId(Integer resource) {
        return (GlideRequest<Drawable>) super.a(resource);
    }

    @Override
    public GlideRequest<Drawable> a(String message) {
        return (GlideRequest<Drawable>) super.a(message);
    }

    @Override
    protected void a(com.bumptech.glide.f.e_2 requestOptions) {
        // Options that are not yet GlideRequestOptions are copied into a new one, so what is
        // stored here is always of this subclass.
        if (requestOptions instanceof GlideRequestOptions) {
            super.a((GlideRequestOptions) requestOptions);
        } else {
            super.a(new GlideRequestOptions().a(requestOptions));
        }
    }

    @Override
    public GlideRequest<Drawable> b() {
        return (GlideRequest<Drawable>) super.b();
    }
}
