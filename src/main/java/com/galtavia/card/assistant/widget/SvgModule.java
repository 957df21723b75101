package com.galtavia.card.assistant.widget;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.d.a_2;
import com.bumptech.glide.k;
import com.galtavia.card.assistant.widget.svg.SvgDecoder;
import com.galtavia.card.assistant.widget.svg.SvgDrawableTranscoder;

import java.io.InputStream;

public class SvgModule extends a_2 {
@Override
public void a(Context context, com.bumptech.glide.e_2 glide, k registry) {
    // Registers SvgDecoder for InputStream input and SvgDrawableTranscoder for PictureDrawable
    // output.
    registry.a(b.b.a.c_2.class, PictureDrawable.class, new SvgDrawableTranscoder());
    registry.a(InputStream.class, b.b.a.c_2.class, new SvgDecoder());
}
    @Override
    public boolean a() {
        return false;
    }
}
