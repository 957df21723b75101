package com.galtavia.card.assistant.fragment;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a tap to MyFragment.onViewClicked. The binding is stored but not read here.
 */
class ViewClickHandlerFirst extends b_2 {
    final MyFragment fragment;
    final MyFragment_ViewBinding binding;

    ViewClickHandlerFirst(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onViewClicked(view);
    }
}
