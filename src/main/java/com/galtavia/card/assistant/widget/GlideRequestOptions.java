package com.galtavia.card.assistant.widget;

import android.graphics.Bitmap;

import com.bumptech.glide.j;
import com.bumptech.glide.load.b.q;
import com.bumptech.glide.load.d.a.k;
import com.bumptech.glide.load.m;

/**
 * Each override only narrows the return type so chained calls keep this subclass. Every cast holds
 * only while the superclass returns a GlideRequestOptions.
 */
public final class GlideRequestOptions extends com.bumptech.glide.f.e_2 implements Cloneable {

    @Override
    public final GlideRequestOptions E() {
        // Unlike the other overrides, this one discards the superclass result and returns this
        // instance.
        super.E();
        return this;
    }

    @Override
    public final GlideRequestOptions F() {
        return (GlideRequestOptions) super.F();
    }

    @Override
    public final GlideRequestOptions G() {
        return (GlideRequestOptions) super.G();
    }

    @Override
    public final GlideRequestOptions H() {
        return (GlideRequestOptions) super.H();
    }

    @Override
    public final GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }

    @Override
    public final GlideRequestOptions a(float multiplier) {
        return (GlideRequestOptions) super.a(multiplier);
    }

    @Override
    public final GlideRequestOptions a(int timeout) {
        return (GlideRequestOptions) super.a(timeout);
    }

    @Override
    public final GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public final GlideRequestOptions a(com.bumptech.glide.f.e_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final GlideRequestOptions a(j priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public final GlideRequestOptions a(q strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public final GlideRequestOptions a(k format) {
        return (GlideRequestOptions) super.a(format);
    }

    @Override
    public final GlideRequestOptions a(com.bumptech.glide.load.g_2 option) {
        return (GlideRequestOptions) super.a(option);
    }

    @Override
    public final <T> GlideRequestOptions a(com.bumptech.glide.load.i<T> option, T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public final GlideRequestOptions a(Class<?> resourceClass) {
        return (GlideRequestOptions) super.a(resourceClass);
    }

    @Override
    public final GlideRequestOptions a(boolean isSkipCache) {
        return (GlideRequestOptions) super.a(isSkipCache);
    }

    @Override
    public final GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final GlideRequestOptions b(int resId) {
        return (GlideRequestOptions) super.b(resId);
    }

    @Override
    public final GlideRequestOptions b(m<Bitmap> transformation) {
        return (GlideRequestOptions) super.b(transformation);
    }

    @Override
    public final GlideRequestOptions b(boolean canUseCache) {
        return (GlideRequestOptions) super.b(canUseCache);
    }

    @Override
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }
}
