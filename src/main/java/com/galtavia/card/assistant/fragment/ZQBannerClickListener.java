/*
 * Opens the static web page route for a tapped banner, passing that banner's jumpUrl and a fixed
 * title.
 */
package com.galtavia.card.assistant.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

class ZQBannerClickListener implements OnItemClickListener {

    final ZQFragment fragment;

    ZQBannerClickListener(ZQFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes fragment.banners as it is at tap time, so the list must still hold that
        // banner; an out-of-range position throws.
        ARouter.getInstance().build("/static/webPage")
                .withString("title", "鲜娱世界")
                .withString("loadUrl", fragment.banners.get(position).jumpUrl)
                .navigation();
    }
}
