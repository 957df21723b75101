/*
 * Connects ZQFragment's view fields to the views in its layout and attaches click listeners to the
 * avatar and the two not-logged-in texts. The constructor fills every field that onViewCreated,
 * initBanner and refreshUserView read, and Utils throws if an id is missing or the view has the
 * wrong type. unbind nulls those fields, clears the three listeners and can be called only once.
 */
package com.galtavia.card.assistant.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galtavia.card.assistant.R;

public class ZQFragment_ViewBinding implements Unbinder {
  private ZQFragment target;

  private View headImgView;

  private View notLoginTitleView;

  private View notLoginDescView;

  public ZQFragment_ViewBinding(final ZQFragment target, View source) {
    this.target = target;

    View view;
    // Views that also take clicks are fetched untyped first so the same View can be kept here for
    // unbind, then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'mHeadImg' and method 'onViewClick'");
    target.mHeadImg = Utils.castView(view, R.id.head_img, "field 'mHeadImg'", ImageView.class);
    headImgView = view;
    view.setOnClickListener(new HeadImgClickListener(this,target));
    target.mDayCoin = Utils.findRequiredViewAsType(source, R.id.day_coin, "field 'mDayCoin'", TextView.class);
    target.mTotalCoin = Utils.findRequiredViewAsType(source, R.id.total_coin, "field 'mTotalCoin'", TextView.class);
    target.mRmbValue = Utils.findRequiredViewAsType(source, R.id.rmb_value, "field 'mRmbValue'", TextView.class);
    // Must be a ConvenientBanner, since initBanner configures it through that type.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.notLoginTitle, "field 'mNotLoginTitle' and method 'onViewClick'");
    target.mNotLoginTitle = Utils.castView(view, R.id.notLoginTitle, "field 'mNotLoginTitle'", TextView.class);
    notLoginTitleView = view;
    view.setOnClickListener(new NotLoginTitleClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.notLoginDesc, "field 'mNotLoginDesc' and method 'onViewClick'");
    target.mNotLoginDesc = Utils.castView(view, R.id.notLoginDesc, "field 'mNotLoginDesc'", TextView.class);
    notLoginDescView = view;
    view.setOnClickListener(new NotLoginDescClickListener(this,target));
    target.mCoinTitle = Utils.findRequiredViewAsType(source, R.id.coin_title, "field 'mCoinTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied and nulled before the fields are cleared, so a second call reaches the
    // IllegalStateException instead of clearing twice.
    ZQFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mHeadImg = null;
    target.mDayCoin = null;
    target.mTotalCoin = null;
    target.mRmbValue = null;
    target.convenientBanner = null;
    target.mRecyclerView = null;
    target.mNotLoginTitle = null;
    target.mNotLoginDesc = null;
    target.mCoinTitle = null;

    // Clearing the listeners stops clicks from reaching a fragment whose view fields are now null.
    headImgView.setOnClickListener(null);
    headImgView = null;
    notLoginTitleView.setOnClickListener(null);
    notLoginTitleView = null;
    notLoginDescView.setOnClickListener(null);
    notLoginDescView = null;
  }
}
