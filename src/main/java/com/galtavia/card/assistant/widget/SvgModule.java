/*
 * Teaches Glide to load SVG: InputStream data is decoded into an SVG, and the SVG is then
 * transcoded into a PictureDrawable.
 */
package com.galtavia.card.assistant.widget;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;
import com.galtavia.card.assistant.widget.svg.SvgDecoder;
import com.galtavia.card.assistant.widget.svg.SvgDrawableTranscoder;

import java.io.InputStream;

public class SvgModule extends AppGlideModule {
@Override
public void registerComponents(Context context, Glide glide, Registry registry) {
    registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
    // append adds the SVG decoder after the decoders already registered for InputStream.
    registry.append(InputStream.class, SVG.class, new SvgDecoder());
}
    @Override
    public boolean isManifestParsingEnabled() {
        // Turning off manifest parsing stops Glide from searching the manifest for extra modules,
        // so this module alone configures it.
        return false;
    }
}
