/*
 * One page of a ConvenientBanner: initView finds the page's ImageView and updateUI loads each
 * image address into it with Glide.
 */
package com.galtavia.card.assistant.bussessine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.galtavia.card.assistant.R;

/**
 * 轮播图的一页: 把图片地址用 Glide 加载到页面的 ImageView 上
 */
public class BannerViewHolder extends Holder<String> {

    private final Context context;
    private ImageView imageView;

    public BannerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void initView(View itemView) {
        imageView = itemView.findViewById(R.id.banner_image);
    }

    @Override
    public void updateUI(String url) {
        // Glide.with(context) ties the load to that context's lifecycle and replaces any earlier
        // load into the same view.
        Glide.with(context).load(url).into(imageView);
    }
}
