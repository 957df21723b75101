/*
 * Narrows Glide's RequestOptions so that every chained option method returns GlideRequestOptions.
 * Each override calls the superclass and casts the result, or returns this in the case of lock.
 * GlideRequests turns any plain RequestOptions into this type, so options stored on a request
 * manager built through GlideRequests stay GlideRequestOptions through such chains.
 */
package com.galtavia.card.assistant.widget;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public final GlideRequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final GlideRequestOptions autoClone() {
        // After autoClone, each modifying call works on a clone instead of this object. The casts
        // in this class still hold because cloning keeps the GlideRequestOptions runtime class.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public final GlideRequestOptions sizeMultiplier(float multiplier) {
        // The multiplier scales the target size before loading. For example, 0.5 asks for a
        // 200×100 image in a 400×200 view.
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public final GlideRequestOptions timeout(int timeout) {
        return (GlideRequestOptions) super.timeout(timeout);
    }

    @Override
    public final GlideRequestOptions override(int width, int height) {
        // It fixes the load size in pixels and ignores the size of the target view.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public final GlideRequestOptions apply(BaseRequestOptions<?> options) {
        // It merges the given options into this object. GlideRequests relies on this when it turns
        // a plain RequestOptions into a GlideRequestOptions.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public final GlideRequestOptions signature(Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @Override
    public final <T> GlideRequestOptions set(Option<T> option, T value) {
        // The type parameter ties the value to its option, so a value of the wrong type fails at
        // compile time.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public final GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public final GlideRequestOptions placeholder(int resId) {
        // The resource id is shown while the real image loads. NavTabItem passes the same id it
        // loads, through GlideRequest's placeholder.
        return (GlideRequestOptions) super.placeholder(resId);
    }

    @Override
    public final GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public final GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public final GlideRequestOptions clone() {
        // The cast holds because Object cloning keeps the runtime class, so autoClone chains stay
        // GlideRequestOptions.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }
}
