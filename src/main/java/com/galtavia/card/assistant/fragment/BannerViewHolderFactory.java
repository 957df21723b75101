/*
 * Gives the banner carousel the item layout for each page and builds a BannerViewHolder for each
 * inflated page view, using the owning fragment's context.
 */
package com.galtavia.card.assistant.fragment;

import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.bussessine.BannerViewHolder;

class BannerViewHolderFactory implements CBViewHolderCreator {
    final ZQFragment fragment;

    BannerViewHolderFactory(ZQFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_layout;
    }

    @Override
    public Holder createHolder(View itemView) {
        return new BannerViewHolder(fragment.getContext(), itemView);
    }
}
