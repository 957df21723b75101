/*
 * Assigns the three views of one withdrawal tile to a GetMoneyViewHolder and clears them again on
 * unbind. The holder's constructor creates this binding through ButterKnife.bind, and bindRule
 * reads the fields afterwards.
 */
package com.galtavia.card.assistant.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.card.assistant.R;

public class GetMoneyActivity$GetMoneyViewHolder_ViewBinding implements Unbinder {
  private GetMoneyActivity.GetMoneyViewHolder holder;

  public GetMoneyActivity$GetMoneyViewHolder_ViewBinding(GetMoneyActivity.GetMoneyViewHolder holder,
      View source) {
    this.holder = holder;

    // Each required lookup throws if the item layout lacks the id, and the quoted field name
    // appears in the message.
    holder.mRmb = Utils.findRequiredViewAsType(source, R.id.rmb, "field 'mRmb'", TextView.class);
    holder.mCoinValue = Utils.findRequiredViewAsType(source, R.id.coinValue, "field 'mCoinValue'", TextView.class);
    holder.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
  }

  @Override
  public void unbind() {
    GetMoneyActivity.GetMoneyViewHolder holder = this.holder;
    // A second unbind throws, because the first call nulls the holder reference below.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mRmb = null;
    holder.mCoinValue = null;
    holder.mContent = null;
  }
}
