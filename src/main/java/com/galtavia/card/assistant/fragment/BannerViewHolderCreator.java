package com.galtavia.card.assistant.fragment;

import android.view.View;

import com.bigkoo.convenientbanner.c.a_2;
import com.bigkoo.convenientbanner.c.b_2;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.bussessine.BannerViewHolder;

/**
 * Every banner page inflates item_banner and is bound by a BannerViewHolder using the fragment's
 * context.
 */
class BannerViewHolderCreator implements a_2 {
    final MyFragment fragment;
    BannerViewHolderCreator(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int a() {
        return R.layout.item_banner;
    }

    @Override
    public b_2 a(View view) {
        return new BannerViewHolder(fragment.getContext(), view);
    }
}
