/*
 * Click listener for one withdraw-option view holder, holding that holder and the adapter's
 * selection listener.
 */
package com.galtavia.card.assistant.activity;

import android.view.View;

/**
 * Reports the tapped withdraw option's position to the adapter's listener.
 */
class MoneyItemClickListener implements View.OnClickListener {
    final GetMoneyActivity.GetMoneyViewHolder holder;
    final GetMoneyActivity.GetMoneyAdapter.OnItemSelectedListener listener;

    MoneyItemClickListener(GetMoneyActivity.GetMoneyViewHolder holder, GetMoneyActivity.GetMoneyAdapter.OnItemSelectedListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it tracks moves; RecyclerView gives -1
        // (NO_POSITION) for a holder being removed, and that value is passed on as is.
        listener.onItemSelected(holder.getAdapterPosition());
    }
}
