package com.galtavia.card.assistant.fragment;

import com.alibaba.android.arouter.d.a_2;
import com.bigkoo.convenientbanner.d.b_2;

class BannerClickListener implements b_2 {
    final MyFragment fragment;

    BannerClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * i indexes banners, so banners must be in the same order as the image URLs given to the
     * banner view.
     */
    @Override
    public void a(int i) {
        a_2.b().a("/static/webPage").withString("title", "鲜娱世界")
                .withString("loadUrl", fragment.banners.get(i).jumpUrl).navigation();
    }
}
