/*
 * Supplies Glide's request manager in a form that hands out GlideRequest builders instead of plain
 * RequestBuilders. Glide's RequestManager builds its typed builders through as(), so overriding
 * as() to create a GlideRequest lets the casts in asBitmap, asDrawable and the load methods hold.
 * Options set on this manager are always stored as GlideRequestOptions.
 */
package com.galtavia.card.assistant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every builder this manager hands out starts here, bound to this manager and its context.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    public GlideRequest<Drawable> loadResourceId(Integer resource) {
        // The separate name lets callers pass a resource id as an Integer without going through
        // the load(Object) overload; NavTabItem uses it for tab icons.
        return (GlideRequest<Drawable>) super.load(resource);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options that are already GlideRequestOptions are stored as they are. A plain
        // RequestOptions is copied into a fresh GlideRequestOptions through apply, so later
        // chained calls on the stored options keep the subclass type.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions((GlideRequestOptions) requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }
}
