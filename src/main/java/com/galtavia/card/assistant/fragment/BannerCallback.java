/*
 * Handles the banner response for MyFragment: on success it appends the returned banners, copies
 * each banner's image URL into bannerImages in the same order, then asks the fragment to build the
 * banner view. Failures are only logged.
 */
package com.galtavia.card.assistant.fragment;

import android.content.Context;

import com.galtavia.card.assistant.bussessine.dao.Banner;
import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.util.LogUtil;

import java.util.List;

class BannerCallback extends LoadingSubscriber<NetResponse<List<Banner>>> {
    final MyFragment fragment;

    BannerCallback(MyFragment fragment, Context context, boolean showLoading) {
        super(context, showLoading);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(NetResponse<List<Banner>> listNetResponse) {
        fragment.banners.addAll(listNetResponse.data);

        // The loop walks the whole banners list, not just the new data, so when both lists start
        // empty, entry i of bannerImages is banner i's image.
        for (int i = 0; i < fragment.banners.size(); i++) {
            fragment.bannerImages.add(fragment.banners.get(i).imgUrl);
        }

        fragment.initBanner();
    }

    @Override
    public void onFailure(Throwable e) {
        LogUtil.error("BannerCallback", String.valueOf(e));
    }
}
