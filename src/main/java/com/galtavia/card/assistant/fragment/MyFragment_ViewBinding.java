/*
 * Connects MyFragment's view fields and click handling to an inflated layout. The constructor
 * looks up each view by id, stores it in the fragment and attaches click listeners to four views,
 * each given this binding and the fragment. unbind undoes all of it, clearing the fragment fields
 * and detaching those listeners. The four clickable views are also kept here so their listeners
 * can still be removed after the fragment's fields are nulled.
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
import com.galtavia.card.assistant.widget.CustomToolbar;

public class MyFragment_ViewBinding implements Unbinder {

  private MyFragment target;


  /**
   * These are kept only so unbind can clear their listeners, and get_money has no fragment field,
   * so this is its only reference.
   */
  private View headerImgView,loginOutView,nickNameView,getMoneyView;

  public MyFragment_ViewBinding(final MyFragment target, View view) {
    this.target = target;

    // Each required lookup throws with the quoted description if the id is missing or the view has
    // a different type, so layout mismatches fail at bind time.
    target.mConvenientBanner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'mConvenientBanner'", ConvenientBanner.class);
      target.mToolBar = Utils.findRequiredViewAsType(view, R.id.title, "field 'mToolBar'", CustomToolbar.class);
      target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);

      View headerImg = Utils.findRequiredView(view, R.id.iv_avatar, "field 'mHeaderImg' and method 'onViewClicked'");
      target.mHeaderImg = Utils.castView(headerImg, R.id.iv_avatar, "field 'mHeaderImg'", ImageView.class);
      headerImgView = headerImg;
      headerImg.setOnClickListener(new HeaderImgClickListener(this,target));

      View loginOut = Utils.findRequiredView(view, R.id.tv_logout, "field 'mLoginOut' and method 'onViewClicked'");
      target.mLoginOut = Utils.castView(loginOut, R.id.tv_logout, "field 'mLoginOut'", TextView.class);
      loginOutView = loginOut;
      loginOut.setOnClickListener(new LoginOutClickListener(this,target));

      View nickName = Utils.findRequiredView(view, R.id.tv_username, "field 'mNickName' and method 'onViewClicked'");
      target.mNickName = Utils.castView(nickName, R.id.tv_username, "field 'mNickName'", TextView.class);
      nickNameView = nickName;
      nickName.setOnClickListener(new NickNameClickListener(this,target));

    target.mDesc = Utils.findRequiredViewAsType(view, R.id.desc, "field 'mDesc'", TextView.class);
      target.mUserCoin = Utils.findRequiredViewAsType(view, R.id.tv_coin, "field 'mUserCoin'", TextView.class);
      target.mUserMoney = Utils.findRequiredViewAsType(view, R.id.money, "field 'mUserMoney'", TextView.class);

      // get_money only gets a click listener, and no fragment field is assigned for it.
      View getMoney = Utils.findRequiredView(view, R.id.get_money, "method 'onViewClicked'");
      getMoneyView = getMoney;
      getMoney.setOnClickListener(new GetMoneyClickListener(this,target));

  }

  @Override
  public void unbind() {
    MyFragment myFragment = this.target;
    // A second unbind throws, because the first one clears target.
    if (myFragment == null) throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;

      myFragment.mConvenientBanner = null;
      myFragment.mToolBar = null;
      myFragment.mRecyclerView = null;
      myFragment.mHeaderImg = null;
      myFragment.mLoginOut = null;
      myFragment.mNickName = null;
      myFragment.mDesc = null;
      myFragment.mUserCoin = null;
      myFragment.mUserMoney = null;

    // Detaching the listeners means the views no longer refer to listener objects that hold this
    // binding and the fragment.
    headerImgView.setOnClickListener(null);
    headerImgView = null;

    loginOutView.setOnClickListener(null);
    loginOutView = null;

    nickNameView.setOnClickListener(null);
    nickNameView = null;

    getMoneyView.setOnClickListener(null);
    getMoneyView = null;

  }
}
