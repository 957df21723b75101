/*
 * Passes debounced clicks to MyFragment.onViewClicked, which receives the clicked view and must
 * tell this control apart from the others sharing that method.
 */
package com.galtavia.card.assistant.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetMoneyClickListener extends DebouncingOnClickListener {
    final MyFragment fragment;
    final MyFragment_ViewBinding binding;

    GetMoneyClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
