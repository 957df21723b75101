/*
 * Gives the banner view its item layout and wraps each inflated item view in a BannerViewHolder
 * built with the fragment's context.
 */
package com.galtavia.card.assistant.fragment;

import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.bussessine.BannerViewHolder;

class BannerViewHolderCreator implements CBViewHolderCreator {
    final MyFragment fragment;
    BannerViewHolderCreator(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner;
    }

    @Override
    public Holder createHolder(View view) {
        // getContext() returns null once the fragment is detached, so holders are only meaningful
        // while it is attached.
        return new BannerViewHolder(fragment.getContext(), view);
    }
}
