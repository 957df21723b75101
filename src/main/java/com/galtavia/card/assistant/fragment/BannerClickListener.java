package com.galtavia.card.assistant.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

class BannerClickListener implements OnItemClickListener {
    final MyFragment fragment;

    BannerClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position indexes banners, so banners must be in the same order as the image URLs given to the
     * banner view.
     */
    @Override
    public void onItemClick(int position) {
        ARouter.getInstance().build("/static/webPage").withString("title", "鲜娱世界")
                .withString("loadUrl", fragment.banners.get(position).jumpUrl).navigation();
    }
}
