/*
 * On click, hands the protocol the view holder holds at that moment to the adapter's
 * ItemClickListener as its jump URL and description, so a recycled holder reports its current row.
 */
package com.galtavia.card.assistant.fragment;

import android.view.View;

class ProtocolClickListener implements View.OnClickListener {
    final MyFragment.ProtocolViewHolder holder;
    final MyFragment.ProtocolAdapter.ItemClickListener callback;

    ProtocolClickListener(MyFragment.ProtocolViewHolder holder, MyFragment.ProtocolAdapter.ItemClickListener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(holder.protocol.jumpUrl, holder.protocol.desc);
    }
}
