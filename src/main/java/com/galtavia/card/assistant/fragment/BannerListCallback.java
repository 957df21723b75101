/*
 * Handles the banner-list response for the fragment. On success it appends the returned banners to
 * the fragment's list, copies their image URLs into its URL list and then builds the banner view.
 * Failures are only logged.
 */
package com.galtavia.card.assistant.fragment;

import android.content.Context;

import com.galtavia.card.assistant.bussessine.dao.Banner;
import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.util.LogUtil;

import java.util.List;

class BannerListCallback extends LoadingSubscriber<NetResponse<List<Banner>>> {

    final ZQFragment fragment;

    BannerListCallback(ZQFragment fragment, Context context, boolean showLoading) {
        super(context, showLoading);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(NetResponse<List<Banner>> data) {
        fragment.banners.addAll(data.data);
        for (int i=0;i<fragment.banners.size();i++) {
            fragment.bannerImageUrls.add(fragment.banners.get(i).imgUrl);
        }

        // This runs after both lists are filled, so the banner view is built from the complete URL
        // list.
        fragment.initBanner();
    }

    @Override
    public void onFailure(Throwable error) {
        LogUtil.error("BannerListCallback", String.valueOf(error));

    }
}
